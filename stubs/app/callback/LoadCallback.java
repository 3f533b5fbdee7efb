// Stands in for EmojiCompat's MetadataRepoLoaderCallback (emoji2 is not on the class path).
package app.callback;

public class LoadCallback {
    public void onFailed(Throwable throwable) {
    }
}
