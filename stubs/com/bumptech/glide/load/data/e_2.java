// Stands in for Glide's DataFetcher under this name (no members called).
package com.bumptech.glide.load.data;

public interface e_2 {
}
