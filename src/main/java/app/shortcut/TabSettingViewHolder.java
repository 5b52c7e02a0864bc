/*
 * Row view for the shortcut settings list. A click on the row or on its checkbox toggles the row's
 * flag in the adapter, with at most 6 rows checked. The row is then rebound and a toast states the
 * new state. Drag selection tints the background, and clearing it restores transparency.
 */
package app.shortcut;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import app.toast.ToastUtils;
import app.model.HtmlUtils;
import app.resource.ResourceUtils;
import dragsort.DragSortAdapter;

public final class TabSettingViewHolder extends DragSortAdapter.DragSortViewHolder implements View.OnClickListener {

    public final CheckableImageView checkbox;

    public final TextView titleView;

    public final TextView summaryView;

    public final ImageView handleView;

    public final TabSettingAdapter adapter;

    public TabSettingViewHolder(TabSettingAdapter adapter, View itemView) {
        // Calls the constructor of DragSortAdapter's inner holder class, so the holder is tied to
        // this adapter instance.
        adapter.super(itemView);
        this.adapter = adapter;

        checkbox = (CheckableImageView) itemView.findViewById(R.id.checkbox);
        titleView = (TextView) itemView.findViewById(com.dorvira.alyac.R.id.text_view_title);
        summaryView = (TextView) itemView.findViewById(com.dorvira.alyac.R.id.text_view_summary);
        handleView = (ImageView) itemView.findViewById(com.dorvira.alyac.R.id.handle);
        ImageView newBadgeView = (ImageView) itemView.findViewById(com.dorvira.alyac.R.id.image_view_new);
        itemView.setOnClickListener(this);
        checkbox.setOnClickListener(this);
    }

    public void onCheckboxClicked() {
        // Blocks a seventh check: when 6 rows are already checked and this one is not, the
        // checkbox is forced back off and a toast quoting 6 is shown. Unchecking is always
        // allowed.
        if (adapter.getChecked().size() == 6 && !adapter.checkedStates.get(getAdapterPosition())) {
            checkbox.setChecked(false);
            ToastUtils.showToast(adapter.context,
                    HtmlUtils.fromHtml(adapter.context.getString(com.dorvira.alyac.R.string.tab_selection_too_much, 6)));
            return;
        }
        adapter.checkedStates.set(getAdapterPosition(), !adapter.checkedStates.get(getAdapterPosition()));
        // Rebinding updates the checkbox and swaps the handle icon. The toast reads the flag after
        // the toggle, so it reports the new state together with the row's title.
        adapter.notifyItemChanged(getAdapterPosition());
        final String message = String.format(
                adapter.context.getString(adapter.checkedStates.get(getAdapterPosition()) ?
                        com.dorvira.alyac.R.string.tab_checked : com.dorvira.alyac.R.string.ongoing_unchecked), titleView.getText().toString());
        ToastUtils.showToast(adapter.context, HtmlUtils.fromHtml(message));
    }

    @Override
    public void onClick(View v) {
        onCheckboxClicked();
    }

    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(ResourceUtils.getColor(adapter.context, com.dorvira.alyac.R.color.list_item_pressed));
    }

    @Override
    public void onItemClear() {
        itemView.setBackgroundColor(Color.TRANSPARENT);
    }
}
