/*
 * Glide listener for a thumbnail load that shows the holder's error image when loading fails and
 * leaves successful loads to Glide.
 */
package app.filecleaner;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ThumbRequestListener implements RequestListener<Bitmap> {

    public final ThumbItem.ThumbViewHolder holder;

    public ThumbRequestListener(ThumbItem.ThumbViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        holder.onFailLoadImage();
        // Returning true tells Glide the failure is handled, so it does not apply its own error
        // handling to the target.
        return true;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the bitmap into the view as usual.
        return false;
    }
}
