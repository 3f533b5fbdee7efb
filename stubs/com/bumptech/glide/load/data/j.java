// Stands in for Glide's asset-path fetchers under this name (kind picks stream or file descriptor).
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public class j implements DataFetcher<Object> {
    public j(AssetManager assetManager, String assetPath, int kind) {
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Object> callback) {
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class<Object> getDataClass() {
        return Object.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
