/*
 * Helpers for Android UI code: they look up an installed app's icon resource id, tint drawables,
 * test what share of a view is on screen, and load app icons into image views with Glide. The
 * shorter setAppIconToImageView gets the icon id from getResourceId and passes it to the longer
 * overload. That overload builds an android.resource URI from the package name and id, then hands
 * it to Glide with the system default app icon as the placeholder.
 */
package com.bd.android.shared.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;

public class Utils {

    /**
     * Returns the icon id from the named package's application info, or 0 when the package is not
     * found.
     */
    public static int getResourceId(Context c, String app) {
        int resId;
        try {
            PackageInfo pkg = c.getPackageManager().getPackageInfo(app, 0);
            resId = pkg.applicationInfo.icon;
        } catch (PackageManager.NameNotFoundException e) {
            resId = 0;
        }

        return resId;
    }

    @Nullable
    public static Drawable getTintedDrawable(@DrawableRes int drawableId, @ColorRes int colorId, Context context) {

        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable == null)
            return null;

        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(drawable, ContextCompat.getColorStateList(context, colorId));
        return drawable;
    }

    /**
     * Returns false for a null or non-VISIBLE child, or when a parent view is given but has no
     * parent of its own.
     */
    public static boolean isViewOnScreen(@Nullable View scrollParentView, @Nullable View child, int percentVisible) {
        if ((child == null) ||
                (child.getVisibility() != View.VISIBLE) ||
                (scrollParentView != null && scrollParentView.getParent() == null))
            return false;

        Rect currentViewPort = new Rect();
        if (!child.getGlobalVisibleRect(currentViewPort)) {
            // Current item is not even visible.
            return false;
        }

        // The areas are longs so that width times height, and the later times 100, cannot overflow
        // an int. A child with zero area returns false.
        long totalChildArea = (long) child.getHeight() * child.getWidth();
        long visibleArea = (long) currentViewPort.height() * currentViewPort.width();
        if (totalChildArea <= 0) {
            return false;
        }

        // Cross-multiplying avoids division. For a 200x100 child (area 20000) with 200x50 visible
        // (area 10000), percentVisible 50 passes because 1,000,000 >= 1,000,000, and 51 fails.
        return visibleArea * 100 >= totalChildArea * percentVisible;
    }

    public static void setAppIconToImageView(Context c, String pkgName, ImageView imageView) {

        int iconId = getResourceId(c, pkgName);

        setAppIconToImageView(c, pkgName, iconId, imageView);
    }

    public static void setAppIconToImageView(Context c, String pkgName, int iconId, ImageView imageView) {

        // Builds an android.resource URI with the package name as authority and the numeric icon
        // id as path, so the id is resolved inside that package.
        Uri uri =  new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(pkgName)
                .path(String.valueOf(iconId))
                .build();


        Glide.with(c)
                .load(uri)
                .placeholder(android.R.drawable.sym_def_app_icon)
                .into(imageView);
    }

    @NonNull
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList) {
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colorStateList);
        return wrappedDrawable;
    }

}
