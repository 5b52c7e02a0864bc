/*
 * Forwards a click on a row's expand arrow to the bound view holder, which opens or closes the
 * detail panel.
 */
package app.filecleaner.ui;

import android.view.View;

public final class ExpandClickListener implements View.OnClickListener {
    public final CleanGroupItem.CleanGroupViewHolder holder;

    public ExpandClickListener(CleanGroupItem.CleanGroupViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.onClickExpand();
    }
}
