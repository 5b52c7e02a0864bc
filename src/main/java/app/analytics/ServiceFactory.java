/*
 * Each get call returns a value chosen by the kind fixed at construction. It is the result of a
 * static call on DefaultPlaybackSessionManager or DataSourceBitmapLoader, or a new
 * DefaultLoadControl from ExoPlayer 2 (kind 1) or media3 (every kind not listed). Kind 3 supplies
 * nothing: get throws IllegalStateException.
 */
package app.analytics;

import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

import com.google.android.exoplayer2.DefaultLoadControl;

import supplier.Supplier2;

public final class ServiceFactory implements Supplier2 {
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return DefaultPlaybackSessionManager.a();
            case 1:
                return new DefaultLoadControl();
            case 2:
                return com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager.a();
            case 3:
                throw new IllegalStateException();
            case 4:
                return DataSourceBitmapLoader.b();
            default:
                return new androidx.media3.exoplayer.DefaultLoadControl();
        }
    }
}
