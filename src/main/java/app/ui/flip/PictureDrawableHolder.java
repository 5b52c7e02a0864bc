/*
 * Interface for getting and setting a single PictureDrawable.
 */
package app.ui.flip;

import android.graphics.drawable.PictureDrawable;

public interface PictureDrawableHolder {
   PictureDrawable getPictureDrawable();

   void setPictureDrawable(PictureDrawable pictureDrawable);
}
