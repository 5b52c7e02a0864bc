/*
 * Keeps a MediaSource.Factory and hands it, on demand, to one of four static ExoPlayer.Builder
 * helpers chosen by kind.
 */
package app.adapters;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

import app.suppliers.Supplier2;

public final class MediaSourceFactorySupplier implements Supplier2 {
    public final int kind;
    public final MediaSource.Factory mediaSourceFactory;

    public MediaSourceFactorySupplier(MediaSource.Factory mediaSourceFactory, int kind){
        this.kind = kind;
        this.mediaSourceFactory = mediaSourceFactory;
    }

    @Override
    public final Object get(){
        // Kinds 0 to 2 map one to one. Kind 3 and any other value, negatives included, use helper
        // l.
        switch (kind){
            case 0: {
                return ExoPlayer.Builder.r(mediaSourceFactory);
            }
            case 1: {
                return ExoPlayer.Builder.c(mediaSourceFactory);
            }
            case 2: {
                return ExoPlayer.Builder.e(mediaSourceFactory);
            }
            default: {
                return ExoPlayer.Builder.l(mediaSourceFactory);
            }
        }
    }
}
