/*
 * Hands an already-known ApplicationInfo to Glide as fetched data, with no I/O.
 */
package app.glide;

import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.Priority;

public class AppInfoDataFetcher implements DataFetcher<ApplicationInfo> {
    public final ApplicationInfo applicationInfo;

    public AppInfoDataFetcher(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super ApplicationInfo> callback) {
        // Delivers the model synchronously on the calling thread, so the fetch is complete before
        // loadData returns.
        callback.onDataReady(applicationInfo);
    }

    /**
     * No stream or handle is opened, so there is nothing to release here or to interrupt in
     * cancel.
     */
    @Override
    public void cleanup() {

    }

    @Override
    public void cancel() {

    }

    @NonNull
    @Override
    public Class<ApplicationInfo> getDataClass() {
        return ApplicationInfo.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // Reported as local data, which Glide's disk cache strategy takes into account.
        return DataSource.LOCAL;
    }
}
