// Stands in for the measurement SDK's map builder (not served): its entries.
package app.bridge;

import java.util.HashMap;

public class MapBuilder {
    public final HashMap entries = new HashMap();
}
