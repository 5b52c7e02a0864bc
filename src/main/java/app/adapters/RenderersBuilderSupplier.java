/*
 * Holds a RenderersFactory until get is called, then returns the result of one of four static
 * ExoPlayer.Builder helpers chosen by kind.
 */
package app.adapters;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.RenderersFactory;

import app.suppliers.Supplier2;

public final class RenderersBuilderSupplier implements Supplier2 {
    public final int kind;
    public final RenderersFactory renderersFactory;

    public RenderersBuilderSupplier(RenderersFactory renderersFactory, int kind){
        this.kind = kind;
        this.renderersFactory = renderersFactory;
    }

    @Override
    public final Object get(){
        // Kinds 0, 1 and 2 pick h, f and v. Kind 3 and any unlisted value fall through to q.
        switch (kind){
                case 0: {
                    return ExoPlayer.Builder.h(renderersFactory);
                }
                case 1: {
                    return ExoPlayer.Builder.f(renderersFactory);
                }
                case 2: {
                    return ExoPlayer.Builder.v(renderersFactory);
                }
                default: {
                    return ExoPlayer.Builder.q(renderersFactory);
                }
        }
    }
}
