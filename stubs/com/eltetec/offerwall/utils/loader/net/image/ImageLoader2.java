// Stand-in for the Eltetec offerwall SDK (not served by Maven): loads an image from a URL on a background thread and sets it on the view, keeping loaded images in a memory cache.
package com.eltetec.offerwall.utils.loader.net.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoader2 {
    private final LruCache<String, Bitmap> cache;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageLoader2(LruCache<String, Bitmap> cache) {
        this.cache = cache;
    }

    /** The view gets the image only if it still asks for this URL when the load ends. */
    public void load(final String url, final ImageView view) {
        view.setTag(url);
        Bitmap cached = cache.get(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                if (bitmap == null) {
                    return;
                }
                cache.put(url, bitmap);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
