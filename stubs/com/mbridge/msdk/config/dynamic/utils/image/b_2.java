// Stands in for the Mintegral ad SDK's image helper (the SDK is not served on Maven Central).
package com.mbridge.msdk.config.dynamic.utils.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class b_2 {
    private b_2() {
    }

    /** Shows the bitmap in the view; the two sizes are the ones the caller computed for it. */
    public static void g(Bitmap bitmap, int width, int height, ImageView imageView) {
        if (bitmap == null || imageView == null) {
            return;
        }
        if (width > 0 && height > 0 && (bitmap.getWidth() != width || bitmap.getHeight() != height)) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        imageView.setImageBitmap(bitmap);
    }
}
