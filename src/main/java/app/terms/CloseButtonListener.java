/*
 * Forwards clicks on the walk-through close button to the owning fragment's onCloseButtonClicked
 * handler.
 */
package app.terms;

import android.view.View;

public final class CloseButtonListener implements View.OnClickListener {

    public final WalkThroughFragment fragment;

    public CloseButtonListener(WalkThroughFragment pref) {
        fragment = pref;
    }

    @Override
    public void onClick(View v) {
        fragment.onCloseButtonClicked();
    }
}
