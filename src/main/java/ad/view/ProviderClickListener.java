/*
 * A single click listener class that forwards each click, with the stored provider and the clicked
 * view, to one of four static methods of c0 chosen by mode.
 */
package ad.view;

import android.view.View;

import com.naver.gfpsdk.internal.provider.c0;

public final class ProviderClickListener implements View.OnClickListener {
    public final c0 provider;
    public final int mode;

    public ProviderClickListener(c0 provider, int mode) {
        this.mode =  mode;
        this.provider = provider;
    }

    @Override
    public final void onClick(View v) {
        // Modes 0, 1 and 2 go to a, b and c; any other value goes to d.
        switch (mode) {
            case 0:
                c0.a(provider, v);
                break;
            case 1:
                c0.b(provider, v);
                break;
            case 2:
                c0.c(provider, v);
                break;
            default:
                c0.d(provider, v);
                break;
        }
    }
}
