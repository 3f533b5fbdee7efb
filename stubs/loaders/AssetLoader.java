// Stands in for Glide's AssetUriLoader (kind picks the fetcher factory).
package loaders;

import android.content.res.AssetManager;

public class AssetLoader implements Loader {
    public AssetLoader(int kind, AssetManager assetManager, Object factory) {
    }
}
