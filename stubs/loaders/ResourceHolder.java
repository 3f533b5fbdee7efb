// Stands in for Glide's ModelLoaderFactory under this name.
package loaders;

public interface ResourceHolder {
    Loader createLoader(LoadRequest request);
}
