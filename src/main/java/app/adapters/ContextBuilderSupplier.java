/*
 * Defers the choice of ExoPlayer builder helper until get is called. The stored context and kind
 * select one static Builder helper, kinds 0 to 5 from exoplayer2 and 6 to 10 from media3, and its
 * result is returned through the Supplier2 interface.
 */
package app.adapters;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;

import app.suppliers.Supplier2;

public final class ContextBuilderSupplier implements Supplier2 {

    public final int kind;
    public final Context context;

    public ContextBuilderSupplier(Context context, int kind){
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object get(){
        // The returned object comes straight from the chosen helper. Kind 11 and any other value
        // outside 0 to 10, negatives included, fall to the media3 helper k.
        switch (kind){
            case 0:{
                return ExoPlayer.Builder.m(context);
            }
            case 1:{
                return ExoPlayer.Builder.i(context);
            }
            case 2:{
                return ExoPlayer.Builder.p(context);
            }
            case 3:{
                return ExoPlayer.Builder.k(context);
            }
            case 4:{
                return ExoPlayer.Builder.b(context);
            }
            case 5:{
                return ExoPlayer.Builder.j(context);
            }
            case 6: {
                return androidx.media3.exoplayer.ExoPlayer.Builder.b(context);
            }
            case 7:{
                return androidx.media3.exoplayer.ExoPlayer.Builder.e(context);
            }
            case 8:{
                return androidx.media3.exoplayer.ExoPlayer.Builder.d(context);
            }
            case 9:{
                return androidx.media3.exoplayer.ExoPlayer.Builder.u(context);
            }
            case 10:{
               return androidx.media3.exoplayer.ExoPlayer.Builder.l(context);
            }
            default: {
                return androidx.media3.exoplayer.ExoPlayer.Builder.k(context);
            }
        }
    }
}
