// Stands in for Glide's asset-path fetchers under this name (kind picks stream or file descriptor).
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class j implements e_2 {
    public j(AssetManager assetManager, String assetPath, int kind) {
    }
}
