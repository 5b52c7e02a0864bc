/*
 * Glide model loader that passes an ApplicationInfo through unchanged, so a decoder taking
 * ApplicationInfo can turn it into an icon.
 */
package app.glide;

import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader;

import com.bumptech.glide.signature.ObjectKey;

public class AppInfoModelLoader implements ModelLoader<ApplicationInfo, ApplicationInfo> {

    @Nullable
    @Override
    public LoadData<ApplicationInfo> buildLoadData(@NonNull ApplicationInfo applicationInfo, int width, int height, @NonNull Options options) {
        // The cache key wraps the ApplicationInfo object itself, so cache hits depend on its
        // equals and hashCode; width and height do not enter the key.
        return new LoadData<>(new ObjectKey(applicationInfo), new AppInfoDataFetcher(applicationInfo));
    }

    @Override
    public boolean handles(@NonNull ApplicationInfo applicationInfo) {
        return true;
    }
}
