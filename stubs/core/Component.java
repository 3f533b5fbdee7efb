// Stands in for the measurement SDK's component base (not served): its logger.
package core;

import app.bridge.Logger;

public interface Component {
    Logger logger();
}
