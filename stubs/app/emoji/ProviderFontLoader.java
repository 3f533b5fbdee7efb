// Stands in for EmojiCompat's font-request metadata loader: its lock and executor.
package app.emoji;

import java.util.concurrent.Executor;

public class ProviderFontLoader {
    public final Object lock = new Object();
    public Executor executor;
}
