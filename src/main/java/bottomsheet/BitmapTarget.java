/*
 * A Glide target that passes each loaded Bitmap to a Kotlin callback, so a Glide load can be
 * handled with a lambda instead of an ImageView.
 */
package bottomsheet;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapTarget extends CustomTarget<Bitmap> {
    public final Function1<? super Bitmap, Unit> callback;

    public BitmapTarget(Function1<? super Bitmap, Unit> callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {}

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Called on success only; failed loads never invoke the callback.
        callback.invoke(resource);
    }
}
