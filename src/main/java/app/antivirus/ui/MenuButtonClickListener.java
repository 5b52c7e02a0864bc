/*
 * Handles a click on an exclusion row's more button. It opens that row's popup menu, passing the
 * row's exclusion item and the holder's absolute adapter position at the moment of the click.
 */
package app.antivirus.ui;

import android.view.View;

public final class MenuButtonClickListener implements View.OnClickListener {
    public final ExclusionItemAdapter adapter;
    public final ExclusionItemAdapter.ExclusionViewHolder viewHolder;

    public MenuButtonClickListener(ExclusionItemAdapter adapter, ExclusionItemAdapter.ExclusionViewHolder exclusionViewHolder) {
        this.adapter = adapter;
        this.viewHolder = exclusionViewHolder;
    }

    @Override
    public void onClick(View view) {
        ExclusionItemAdapter adapter = this.adapter;
        // The position is read at click time rather than at bind time, so it reflects moves made
        // after binding.
        adapter.showMenuListPopup(view, ExclusionItemAdapter.exclusionItemOf(adapter), this.viewHolder.getAbsoluteAdapterPosition());
    }
}
