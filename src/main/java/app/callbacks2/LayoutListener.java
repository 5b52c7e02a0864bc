/*
 * Serves as a global-layout callback for two owners, with kind deciding how the three untyped
 * fields are cast. Kind 0 passes an f1_2 owner with a View and a FrameLayout to f1_2.h; any other
 * kind passes a pi_2 owner, a byte array and InMobi WatermarkData to pi_2.a.
 */
package app.callbacks2;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.applovin.impl.f1_2;
import com.inmobi.ads.WatermarkData;
import com.inmobi.media.pi_2;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final Object owner;
    public final Object payload;
    /**
     * Payload and extra must match the kind, since the casts happen only when a layout pass fires,
     * not at construction.
     */
    public final Object extra;

    public LayoutListener(Object owner, int i, Object payload, Object extra) {
        kind = i;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0:
                f1_2.h((f1_2) owner, (View) payload, (FrameLayout) extra);
                return;
            default:
                // Runs for every kind except 0.
                pi_2.a((pi_2) owner, (byte[]) payload, (WatermarkData) extra);
        }
    }

}
