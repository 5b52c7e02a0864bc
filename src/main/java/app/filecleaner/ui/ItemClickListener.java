/*
 * Forwards a click anywhere on a row to the bound view holder, which toggles that row's checked
 * state.
 */
package app.filecleaner.ui;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final CleanGroupItem.CleanGroupViewHolder holder;

    public ItemClickListener(CleanGroupItem.CleanGroupViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.onClickItem();
    }
}
