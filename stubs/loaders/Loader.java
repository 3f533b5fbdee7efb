// Stands in for Glide's ModelLoader under this name.
package loaders;

public interface Loader {
}
