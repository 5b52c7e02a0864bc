/*
 * Runnable whose mode picks one of three unrelated jobs, each reading the untyped fields o,
 * argument and extra under its own expected types. Mode 2 reports an encoder error to a callback.
 * Mode 3 styles a circular icon view and loads a cropped bitmap into it. Mode 4 attaches a link
 * click listener to a view. Any other mode does nothing. The typed constructors fill the fields in
 * the layout each mode casts them to.
 */
package app.task2;

import app.util4.DimensionUtilsKt;
import bottomsheet.BottomSheetDialog;
import bottomsheet.LinkClickListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.camera.video.internal.encoder.EncodeException;
import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.fragment.app.Fragment;

import antivirus.scan3.AntivirusProgressFragment;

import com.bumptech.glide.Glide;
import com.dorvira.alyac.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MultiTaskRunnable implements Runnable {
    public final int mode;
    public final Object o;
    public final Object argument;
    /**
     * Its meaning depends on the mode: the error code in mode 2, the icon's width and height in
     * pixels in mode 3, and the view id to look up in mode 4.
     */
    public final int recyclerViewPosition;

    /**
     * General form that takes the mode explicitly. The caller must pass o, argument and extra with
     * the types that mode casts them to, or run throws ClassCastException.
     */
    public MultiTaskRunnable(int recyclerViewPosition, int mode, Object o, Object argument, Object extra) {
        this.mode = mode;
        this.o = o;
        this.argument = argument;
        this.recyclerViewPosition = recyclerViewPosition;
        this.extra = extra;
    }

    public final Object extra;

    @Override
    public final void run() {
        switch (this.mode) {
            case 2: {
                // The error code comes from recyclerViewPosition, the message from argument, and
                // the cause from extra.
                final EncodeException ex = new EncodeException(this.recyclerViewPosition, (String) this.argument, (Throwable) this.extra);
                ((EncoderCallback) this.o).onEncodeError(ex);
                return;
            }
            case 3: {
                final Fragment fragment = (AntivirusProgressFragment) this.o;
                final CircleImageView view = (CircleImageView) this.argument;
                final Context context = view.getContext();
                // Skips all work once the view has lost its context or the fragment is no longer
                // added, so a detached screen is not touched.
                if (context != null && fragment.isAdded()) {
                    // Builds a square of recyclerViewPosition pixels per side with a 10dp right
                    // margin. For example, 120 gives a 120x120 view.
                    final ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                            new ViewGroup.LayoutParams(this.recyclerViewPosition, this.recyclerViewPosition));
                    params.setMargins(0, 0, (int) DimensionUtilsKt.convertDpToPixel(10.0F, context), 0);
                    view.setLayoutParams(params);
                    view.setBorderOverlay(true);
                    view.setBorderWidth((int) DimensionUtilsKt.convertDpToPixel(1.0F, context));
                    view.setBorderColor(context.getColor(R.color.transparent_black_line2));
                    final Drawable drawable = (Drawable) this.extra;
                    // The icon is shown with a 5px border cropped off each side.
                    Bitmap bitmap;
                    if (drawable instanceof BitmapDrawable) {
                        final Bitmap source = ((BitmapDrawable) drawable).getBitmap();
                        // The source bitmap belongs to the drawable, so it is only read, never
                        // recycled. Each side must exceed 10px, or createBitmap throws. For
                        // example, 100x100 becomes 90x90 starting at (5,5).
                        bitmap = Bitmap.createBitmap(source, 5, 5, source.getWidth() - 10, source.getHeight() - 10);
                    } else {
                        // Other drawables are first drawn at their intrinsic size. A drawable with
                        // no intrinsic size reports -1, which createBitmap rejects.
                        final Bitmap source = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        final Canvas canvas = new Canvas(source);
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                        bitmap = Bitmap.createBitmap(source, 5, 5, source.getWidth() - 10, source.getHeight() - 10);
                        // Only the cropped copy is kept, so this intermediate bitmap can be freed
                        // now.
                        source.recycle();
                    }
                    Glide.with(context).asBitmap().load(bitmap).into(view);
                }
                return;
            }
            case 4: {
                final String url = (String) this.argument;
                // An empty URL leaves the view without a listener, as does a view id not found
                // under o.
                if (url.length() > 0) {
                    final View view = ((View) this.o).findViewById(this.recyclerViewPosition);
                    if (view != null) {
                        view.setOnClickListener(new LinkClickListener((BottomSheetDialog) this.extra, url));
                    }
                }
                return;
            }
        }
    }

    /**
     * Mode 2 form: the parameters are typed as the encoder-error branch casts them.
     */
    public MultiTaskRunnable(Object o, int recyclerViewPosition, String argument, Throwable extra, int mode) {
        this.mode = mode;
        this.o = o;
        this.recyclerViewPosition = recyclerViewPosition;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Mode 4 form: the mode is fixed, and the parameters carry the link, root view, view id and
     * dialog.
     */
    public MultiTaskRunnable(String argument, View o, int recyclerViewPosition, BottomSheetDialog extra) {
        this.mode = 4;
        this.argument = argument;
        this.o = o;
        this.recyclerViewPosition = recyclerViewPosition;
        this.extra = extra;
    }
}
