/*
 * Supplies Glide with a new AppInfoModelLoader on each build call; the loader holds no state and
 * needs no other loaders, and teardown has nothing to release.
 */
package app.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class AppInfoModelLoaderFactory implements ModelLoaderFactory {
    @NonNull
    @Override
    public ModelLoader build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new AppInfoModelLoader();
    }

    @Override
    public void teardown() {
    }
}
