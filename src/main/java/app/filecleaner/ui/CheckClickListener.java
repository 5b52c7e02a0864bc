/*
 * Forwards a click on a row's check box to the bound view holder, which toggles that row's checked
 * state.
 */
package app.filecleaner.ui;

import android.view.View;

public final class CheckClickListener implements View.OnClickListener {
    public final CleanGroupItem.CleanGroupViewHolder holder;

    public CheckClickListener(CleanGroupItem.CleanGroupViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.onClickItem();
    }
}
