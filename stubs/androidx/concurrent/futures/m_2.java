// Stands in for a work request whose future reports whether it must be rescheduled.
package androidx.concurrent.futures;

import java.util.concurrent.Future;

public class m_2 {
    public Future<Object> b;
}
