/*
 * Forwards clicks on the all-files row to the owning sheet's onTypeClick, which selects the
 * all-files button.
 */
package app.bottomsheet;

import android.view.View;

public final class TotalFileClickListener implements View.OnClickListener {
    public final AntivirusRangeBottomSheet owner;

    public TotalFileClickListener(AntivirusRangeBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onTypeClick(v);
    }
}
