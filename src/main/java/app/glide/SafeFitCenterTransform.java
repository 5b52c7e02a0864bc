/*
 * FitCenter whose transform turns an OutOfMemoryError during scaling into a RuntimeException.
 */
package app.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class SafeFitCenterTransform extends FitCenter {
    @Override
    public final Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        try {
            // Scales by the smaller ratio so the image fits inside the target: 400x200 into
            // 100x100 scales by 0.25 to 100x50.
            return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
        } catch (OutOfMemoryError e) {
            throw new RuntimeException(e);
        }
    }
}
