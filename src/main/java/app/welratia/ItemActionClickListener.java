/*
 * Click handler that defers to its QuickBarCard's openQuickBarEdit, the same call
 * ItemClickListener makes.
 */
package app.welratia;

import android.view.View;

public final class ItemActionClickListener implements View.OnClickListener {

    public final QuickBarCard owner;

    public ItemActionClickListener(QuickBarCard owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.openQuickBarEdit();
    }
}
