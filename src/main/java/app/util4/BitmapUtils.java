/*
 * Builds new bitmaps from existing ones or from text: drop shadows, pie-shaped and circular masks,
 * scaled copies, a rounded letter tile, and mutable copies of decoded resources. Most methods draw
 * onto a fresh Canvas-backed bitmap with Paint transfer modes and leave the input bitmap as it
 * was. convertToMutable recycles its input after spilling the pixels to a memory-mapped cache
 * file, and decodeMutableBitmapFromResourceId falls back on it when the decoder hands back an
 * immutable bitmap. Failures inside convertToMutable and getFirstCharBitmap are logged and
 * returned as null.
 */
package app.util4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import app.log.Logger2;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class BitmapUtils {
    /**
     * Returns a width×height ARGB bitmap with the source at the origin over a blurred shadow in
     * shadowColor. The shadow is the source shape shifted by (dx, dy), minus the area the source
     * itself covers.
     */
    public static Bitmap addShadow(Bitmap bitmap, int height, int width, int shadowColor, int blurRadius, float dx, float dy) {
        float destWidth = width - dx;
        float destHeight = height - dy;
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        Matrix matrix = new Matrix();
        RectF rectF = new RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF2 = new RectF(0.0f, 0.0f, destWidth, destHeight);
        Matrix matrix2 = new Matrix(matrix);
        matrix2.postTranslate(dx, dy);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint(1);
        // The first draw marks the source's alpha on the ALPHA_8 mask. SRC_OUT then keeps the
        // shifted copy only where that mask is empty, so only the offset fringe survives: for an
        // opaque rectangle with dx = 4 and dy = 0, a 4-pixel strip past its right edge.
        canvas.drawBitmap(bitmap, matrix, paint);
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        paint.setXfermode(porterDuffXfermode);
        canvas.drawBitmap(bitmap, matrix2, paint);
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
        // reset drops the SRC_OUT mode before the mask is drawn onto the colour bitmap, and flag 1
        // restores anti-aliasing.
        paint.reset();
        paint.setFlags(1);
        paint.setAntiAlias(true);
        paint.setColor(shadowColor);
        paint.setMaskFilter(blurMaskFilter);
        paint.setFilterBitmap(true);
        Bitmap createBitmap2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(createBitmap2);
        // The alpha-only mask is painted in the paint's colour and blurred by the mask filter. The
        // source then goes on top with the identity matrix.
        canvas2.drawBitmap(createBitmap, 0.0f, 0.0f, paint);
        canvas2.drawBitmap(bitmap, matrix, null);
        createBitmap.recycle();
        return createBitmap2;
    }

    /**
     * Angles are in degrees, with 0 at three o'clock and a positive sweep running clockwise. With
     * useCenter set, a filled white wedge is drawn.
     */
    public static Bitmap applyPieMask(Bitmap bitmap, float startAngle, float sweepAngle) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawColor(0);
        Paint paint = new Paint();
        paint.setColor(-1);
        paint.setAntiAlias(true);
        canvas.drawArc(new RectF(0.0f, 0.0f, width, height), startAngle, sweepAngle, true, paint);
        Bitmap createBitmap2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < height; i++) {
            for (int i2 = 0; i2 < width; i2++) {
                // Bitwise AND with the mask: inside the wedge the mask pixel is -1, all bits set,
                // so the source pixel passes unchanged. Outside, the mask is 0, so the pixel
                // becomes fully transparent.
                createBitmap2.setPixel(i2, i, createBitmap.getPixel(i2, i) & bitmap.getPixel(i2, i));
            }
        }
        return createBitmap2;
    }

    /**
     * Returns a mutable copy with the same size and config. Once copyPixelsToBuffer has run, the
     * source is recycled, so a later failure leaves the caller with null and a recycled source.
     */
    public static Bitmap convertToMutable(Context context, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        File cacheDir = context.getCacheDir();
        File file = null;
        RandomAccessFile randomAccessFile = null;
        try {
            // Pixels go through a memory-mapped temp file so the source bitmap can be recycled first
            file = File.createTempFile(Long.toString(System.currentTimeMillis()), null, cacheDir);
            file.deleteOnExit();
            randomAccessFile = new RandomAccessFile(file, "rw");
            FileChannel channel = randomAccessFile.getChannel();
            // The mapped region is exactly the pixel byte count. For example, a 100×50 ARGB_8888
            // bitmap has 400 row bytes, so 20000 bytes are mapped.
            MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_WRITE, 0L, bitmap.getRowBytes() * height);
            bitmap.copyPixelsToBuffer(map);
            bitmap.recycle();
            Bitmap createBitmap = Bitmap.createBitmap(width, height, config);
            ((Buffer) map).position(0);
            createBitmap.copyPixelsFromBuffer(map);
            channel.close();
            randomAccessFile.close();
            file.delete();
            return createBitmap;
        } catch (Exception e) {
            Logger2.exception(e);
            return null;
        } finally {
            // The finally block also runs after success, closing and deleting a second time.
            // Deleting a file that is already gone just returns false.
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (Exception ignored) {
                }
            }
            if (file != null) {
                file.delete();
            }
        }
    }

    /**
     * Scales to a size×size square with filtering off, so the aspect ratio is not kept.
     */
    public static Bitmap createScalesBitmap(Context context, Bitmap bitmap, int size) {
        return Bitmap.createScaledBitmap(bitmap, size, size, false);
    }

    public static Bitmap createScalesBitmapForScreenWidth(Context context, Bitmap bitmap) {
        int screenWidth = ViewUtilsKt.getScreenWidth(context);
        int screenHeight = ViewUtilsKt.getScreenHeight(context);
        return Bitmap.createScaledBitmap(bitmap, screenWidth, Math.round((float) bitmap.getHeight() / bitmap.getWidth() * screenHeight), false);
    }

    public static Bitmap createScalesBitmapForViewWidth(Context context, Bitmap bitmap, View view) {
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        return Bitmap.createScaledBitmap(bitmap, measuredWidth, Math.round((float) bitmap.getHeight() / bitmap.getWidth() * measuredHeight), false);
    }

    public static Bitmap decodeMutableBitmapFromResourceId(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), resId, options);
        // The decoder can ignore inMutable. The fallback copies the pixels and recycles
        // decodeResource.
        if (!decodeResource.isMutable()) {
            return convertToMutable(context, decodeResource);
        }
        return decodeResource;
    }

    public static Bitmap getCroppedBitmap(Bitmap bitmap) {
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        // The circle is centred, with a radius of half the width, using integer division. For
        // example, a 101×80 bitmap gives centre (50, 40) and radius 50, so the top and bottom of
        // the circle are clipped.
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, bitmap.getWidth() / 2, paint);
        // SRC_IN keeps source pixels only where the circle was drawn. The rest stays transparent
        // from drawARGB(0, 0, 0, 0).
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return createBitmap;
    }

    /**
     * Null or blank text gives null. Otherwise the first character of the trimmed text is
     * upper-cased with the default locale.
     */
    public static Bitmap getFirstCharBitmap(Context context, String text, int backgroundColor, int textColor, int sizeDp) {
        if (text == null || (text = text.trim()).isEmpty()) {
            return null;
        }
        String upperCase = text.substring(0, 1).toUpperCase();
        try {
            // For example, sizeDp 40 at density 2.0 gives an 80 px tile with corner radius 32 and
            // text size 40.
            int size = Math.round(sizeDp * context.getResources().getDisplayMetrics().density);
            float side = size;
            float radius = side / 2.5f;
            Bitmap createBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            Paint paint = new Paint(1);
            RectF rectF = new RectF(0.0f, 0.0f, side, side);
            paint.setColor(backgroundColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            paint.setColor(textColor);
            float center = side / 2.0f;
            paint.setTextSize(center);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            // Since ascent is negative, the baseline is center - (descent + ascent) / 2, which
            // puts the middle of the glyph box at the tile's centre.
            canvas.drawText(upperCase, center, center - ((paint.descent() + paint.ascent()) / 2.0f), paint);
            return createBitmap;
        } catch (Exception e) {
            Logger2.exception(e);
            return null;
        }
    }
}
