/*
 * Forwards window-insets dispatch to one of two helpers by kind, returning whatever insets they
 * produce. Kind 0 passes an AppLovin sdk.l owner to g8_2.b, and any other kind passes a Ko owner
 * to Ko.a.
 */
package app.callbacks2;

import android.view.View;
import android.view.WindowInsets;

import com.applovin.impl.g8_2;
import com.inmobi.media.Ko;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {

    public final int kind;
    public final Object owner;

    public WindowInsetsListener(Object owner, int i) {
        kind = i;
        this.owner = owner;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        switch (kind) {
            case 0:
                // The owner is cast to com.applovin.impl.sdk.l, not to g8_2, so the caller must
                // supply that type for kind 0.
                return g8_2.b((com.applovin.impl.sdk.l) owner, view, windowInsets);
            default:
                return Ko.a((Ko) owner, view, windowInsets);
        }
    }

}
