// Stands in for Glide's AssetUriLoader.AssetFetcherFactory under this name.
package loaders;

import android.content.res.AssetManager;
import com.bumptech.glide.load.data.e_2;

public interface SourceFactory {
    e_2 createAssetFetcher(AssetManager assetManager, String assetPath);
}
