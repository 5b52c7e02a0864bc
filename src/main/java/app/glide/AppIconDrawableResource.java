/*
 * Glide resource wrapper for decoded app icons; it sizes bitmap-backed drawables by their pixel
 * bytes and leaves the drawable untouched on release.
 */
package app.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.drawable.DrawableResource;

import com.bumptech.glide.util.Util;

public final class AppIconDrawableResource extends DrawableResource {

    public AppIconDrawableResource(@NonNull Drawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        return Drawable.class;
    }

    @Override
    public int getSize() {
        // Bitmap-backed icons count their real byte size, e.g. a 192x192 ARGB_8888 bitmap is
        // 192*192*4 = 147456 bytes; any other drawable counts as 1 toward cache limits.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            return Util.getBitmapByteSize(bitmap);
        } else {
            return 1;
        }
    }


    /**
     * Nothing is returned to a bitmap pool or cleared here.
     */
    @Override
    public void recycle() {
    }
}
