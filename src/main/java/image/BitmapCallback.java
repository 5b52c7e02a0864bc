/*
 * Receives either a Bitmap or an Exception for a BitmapRequest; every argument is non-null.
 */
package image;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

public interface BitmapCallback {
    void onResponse(@NotNull BitmapRequest bitmapRequest, @NotNull Bitmap bitmap);
    void onFailure(@NotNull BitmapRequest bitmapRequest, @NotNull Exception e);
}
