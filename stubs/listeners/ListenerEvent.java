// Stands in for media3's ListenerSet.Event under this name.
package listeners;

import androidx.media3.common.util.ListenerSet;

public interface ListenerEvent<T> extends ListenerSet.Event<T> {
}
