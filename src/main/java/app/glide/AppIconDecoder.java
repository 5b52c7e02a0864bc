/*
 * Turns an ApplicationInfo model into the app's icon Drawable for Glide. It asks the
 * PackageManager for the icon and falls back to a bundled invalid-app drawable when none comes
 * back, then wraps the result in AppIconDrawableResource.
 */
package app.glide;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Objects;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import app.resource.ResourceUtils;

import app.core.DrawableIds;

public class AppIconDecoder implements ResourceDecoder<ApplicationInfo, Drawable> {
    public static final String TAG = "i";

    public final Context context;

    public AppIconDecoder(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public Resource<Drawable> decode(@NonNull ApplicationInfo applicationInfo, int width, int height, @NonNull Options options) throws IOException {

        try {
            Objects.toString(applicationInfo);
            Drawable drawable = applicationInfo.loadIcon(context.getPackageManager());
            // A null icon is replaced so the resource never wraps null, since
            // AppIconDrawableResource's constructor takes a @NonNull drawable.
            if (drawable == null) {
                drawable = ResourceUtils.getDrawable(context, DrawableIds.ic_invalid_app);
            }
            return new AppIconDrawableResource(drawable);

        } catch (OutOfMemoryError e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Accepts every ApplicationInfo, whatever the options, so this decoder is offered all such
     * models.
     */
    @Override
    public boolean handles(@NonNull ApplicationInfo applicationInfo, @NonNull Options options) throws IOException {
        return true;
    }
}
