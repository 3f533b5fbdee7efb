// Stands in for Glide's AssetUriLoader.AssetFetcherFactory under this name.
package loaders;

import android.content.res.AssetManager;
import com.bumptech.glide.load.data.DataFetcher;

public interface SourceFactory {
    DataFetcher<?> createAssetFetcher(AssetManager assetManager, String assetPath);
}
