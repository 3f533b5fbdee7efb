// Stands in for EmojiCompat's MetadataRepoLoader.
package app.emoji;

public interface FontLoader {
    void load(LoadTask task);
}
