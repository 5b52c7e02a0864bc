/*
 * DrawableTarget bound to one ImageView, reading and writing the drawable directly on that view.
 */
package drawable.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public class ImageViewTarget extends DrawableTarget {

    @NotNull
    public final ImageView imageView;

    public ImageViewTarget(@NotNull ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    @NotNull
    public ImageView getView() {
        return this.imageView;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Two targets are equal when their views are equal, so separate targets for one ImageView
        // compare equal; hashCode uses the view's hash so that it stays consistent with this.
        return this == other || other instanceof ImageViewTarget && Intrinsics.areEqual(this.getView(), ((ImageViewTarget) other).getView());
    }

    @Override
    @Nullable
    public Drawable getDrawable() {
        return this.getView().getDrawable();
    }

    @Override
    public int hashCode() {
        return this.getView().hashCode();
    }

    @Override
    public void setDrawable(@Nullable Drawable drawable) {
        // setImageDrawable accepts null, which clears the image from the view.
        this.getView().setImageDrawable(drawable);
    }
}
