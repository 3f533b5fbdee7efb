// Stands in for a preload future callback holder: its done flag and error.
package androidx.media3.exoplayer.source;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class t_2 {
    public final AtomicBoolean d = new AtomicBoolean();
    public final AtomicReference<Throwable> e = new AtomicReference<>();
}
