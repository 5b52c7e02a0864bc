/*
 * Click handler that calls its QuickBarCard's openQuickBarEdit, exactly as ItemActionClickListener
 * does.
 */
package app.welratia;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final QuickBarCard owner;

    public ItemClickListener(QuickBarCard owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.openQuickBarEdit();
    }
}
