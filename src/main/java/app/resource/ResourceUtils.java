package app.resource;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Reads resources through a Context, with the theme-aware compat lookups for colours and
 * drawables.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    public static ColorStateList getColorStateList(Context context, int colorResId) {
        return ContextCompat.getColorStateList(context, colorResId);
    }

    public static float getDimension(Context context, int dimenResId) {
        return context.getResources().getDimension(dimenResId);
    }

    public static int getDimensionPixelSize(Context context, int dimenResId) {
        return context.getResources().getDimensionPixelSize(dimenResId);
    }

    public static Drawable getDrawable(Context context, int drawableResId) {
        return ContextCompat.getDrawable(context, drawableResId);
    }

    public static int getInteger(Context context, int integerResId) {
        return context.getResources().getInteger(integerResId);
    }

    public static int[] getIntegerArray(Context context, int arrayResId) {
        return context.getResources().getIntArray(arrayResId);
    }

    /** The quantity also fills the text's format placeholder. */
    public static String getQuantityString(Context context, int pluralsResId, int quantity) {
        return context.getResources().getQuantityString(pluralsResId, quantity, quantity);
    }

    public static String getQuantityString(Context context, int pluralsResId, int quantity, Object... formatArgs) {
        return context.getResources().getQuantityString(pluralsResId, quantity, formatArgs);
    }

    public static String getString(Context context, int stringResId) {
        return context.getString(stringResId);
    }
}
