// Stands in for Glide's MultiModelLoaderFactory as a loader factory receives it.
package loaders;

public class LoadRequest {
}
