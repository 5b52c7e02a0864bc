package lib.app.core.ui.theme.state.provider;

import android.content.Context;

import provider.IconProvider;

/**
 * Alpha of a choice's image or summary on the first-run pages: opaque while it is chosen, faded
 * otherwise.
 */
public class AlphaProvider implements IconProvider<Boolean> {

    @Override
    public Float get(Context context, Boolean checked) {
        return checked ? 1.0f : 0.4f;
    }
}
