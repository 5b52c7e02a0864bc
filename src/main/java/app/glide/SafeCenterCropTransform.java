/*
 * CenterCrop whose transform turns an OutOfMemoryError during cropping into a RuntimeException.
 */
package app.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class SafeCenterCropTransform extends CenterCrop {
    @Override
    public final Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        try {
            // Scales by the larger of the two ratios and then crops the centre: 400x200 into
            // 100x100 scales by 0.5 to 200x100 and keeps the middle 100x100.
            return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        } catch (OutOfMemoryError e) {
            throw new RuntimeException(e);
        }
    }
}
