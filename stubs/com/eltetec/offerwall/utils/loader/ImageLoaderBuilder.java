// Stand-in for the Eltetec offerwall SDK (not served by Maven): builds the image loader of the offerwall lists, with the given memory cache or a default one.
package com.eltetec.offerwall.utils.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.eltetec.offerwall.utils.loader.net.image.ImageLoader2;

public class ImageLoaderBuilder {
    private final LruCache<String, Bitmap> cache;

    public ImageLoaderBuilder(Context context, LruCache<String, Bitmap> cache) {
        this.cache = cache != null ? cache : new LruCache<String, Bitmap>(32);
    }

    public ImageLoader2 build(Context context) {
        return new ImageLoader2(cache);
    }
}
