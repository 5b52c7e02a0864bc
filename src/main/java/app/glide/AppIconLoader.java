/*
 * Static helpers that start Glide loads for installed-app icons and image files, and that pause,
 * resume or clear Glide work. App-icon loads first resolve a package name to an ApplicationInfo
 * and pass that object to Glide as the model; a failed lookup leaves a null model. Loads run on
 * the application context's RequestManager, so they are not tied to an activity's lifecycle.
 */
package app.glide;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.dorvira.alyac.ui.icon_loader.glide.AppGlideModule;

import app.core.DrawableIds;
import app.log.Logger2;
import app.resource.ResourceUtils;
import app.util4.PackageUtils;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import android.graphics.Bitmap;

import java.io.File;
import java.util.concurrent.ExecutionException;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class AppIconLoader {

    /**
     * Blocks the calling thread until Glide delivers the icon scaled with fitCenter into a
     * dimen-by-dimen box, so it must run off the main thread. If the package lookup fails, appInfo
     * stays null, Glide fails the null model and get() throws ExecutionException.
     */
    public static Drawable getResizedDrawable(Context context, String packageName, int dimen) throws ExecutionException, InterruptedException {
        ApplicationInfo appInfo = null;
        try {
            appInfo = PackageUtils.getApplicationInfo(context, packageName);
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.exception(e);
        }
        return Glide.with(context.getApplicationContext())
                .asDrawable()
                .load(appInfo)
                .fitCenter()
                .submit(dimen, dimen)
                .get();
    }

    /**
     * Shows the fixed APK icon resource at once; no Glide load is started.
     */
    public static void loadApkAppIcon(Context context, String packageName, ImageView imageView) {
        imageView.setImageResource(DrawableIds.ico_clean_apk);
    }

    public static void loadApkAppIcon(Context context, String packageName, ImageView imageView, Drawable fallbackDrawable) {
        imageView.setImageDrawable(fallbackDrawable);
    }

    public static void loadAppIconDrawable(Context context, String packageName, ImageView imageView) {
        loadAppIconDrawable(context, packageName, imageView, ResourceUtils.getDrawable(context, DrawableIds.ic_invalid_app));
    }

    /**
     * An unknown package is logged and leaves a null model, which Glide answers with
     * fallbackDrawable; the error drawable covers a failed decode of a package that was found.
     */
    public static void loadAppIconDrawable(Context context, String packageName, ImageView imageView, Drawable fallbackDrawable) {
        ApplicationInfo appInfo = null;
        try {
            appInfo = PackageUtils.getApplicationInfo(context, packageName);
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.exception(e);
        }

        Glide.with(context.getApplicationContext())
            .load(appInfo)
            .error(fallbackDrawable)
            .fallback(fallbackDrawable)
            .into(imageView);

    }

    /**
     * Glide requires this call on the main thread.
     */
    public static void clearMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }

    /**
     * Acts on the RequestManager for this context; its requests stay paused until
     * requestResumeState is called with a context that maps to the same manager.
     */
    public static void requestPauseState(Context context) {
        Glide.with(context).pauseRequests();
    }

    public static void requestResumeState(Context context) {
        Glide.with(context).resumeRequests();
    }

    /**
     * Cancels any load bound to imageView and releases its resource.
     */
    public static void clearTarget(Context context, ImageView imageView) {
        Glide.with(context).clear(imageView);
    }


    /**
     * The listener is cast to a Bitmap listener because the request decodes as Bitmap; drawdableId
     * is shown both on failure and when the model is null. A null filePath makes the File
     * constructor throw NullPointerException before any load starts.
     */
    public static void loadFilePathImage(Context context, String filePath, ImageView imageView, RequestListener requestListener, int drawdableId) {
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(Uri.fromFile(new File(filePath)))
                .transform(AppGlideModule.getBitmapCenterCrop())
                .listener((RequestListener<Bitmap>) requestListener)
                .error(drawdableId)
                .fallback(drawdableId)
                .into(imageView);
    }
    public static void loadFileImage(Context context, File file, ImageView imageView, RequestListener requestListener, BitmapTransformation bitmapTransformation ) {
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(file)
                .transform(bitmapTransformation)
                .listener(requestListener)
                .into(imageView);
    }

    /**
     * Same load as the ImageView variant, but the result is delivered into a custom Target.
     */
    public static void loadFileImage(Context context, File file, Target target, RequestListener requestListener, BitmapTransformation bitmapTransformation ) {
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(file)
                .transform(bitmapTransformation)
                .listener(requestListener)
                .into(target);
    }
}
