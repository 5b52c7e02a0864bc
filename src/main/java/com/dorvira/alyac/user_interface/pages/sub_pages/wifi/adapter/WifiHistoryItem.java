/*
 * Models one row of a network's usage history, holding a WifiHistoryInfo and showing only its
 * timestamp as text. bindViewHolder turns the timestamp into a string through
 * WifiUsingDateDisplayLevel, using the text view's own context.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.wifi.adapter;

import android.view.View;
import android.widget.TextView;

import au.WifiUsingDateDisplayLevel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eh.WifiHistoryInfo;

import java.util.List;

import eu.davidea.viewholders.FlexibleViewHolder;

import app.list.item.BaseItem;

public class WifiHistoryItem extends BaseItem<WifiHistoryItem.ViewHolder> {
    private WifiHistoryInfo mInfo;

    /**
     * One formatter per item, reused across every bind of this row.
     */
    private WifiUsingDateDisplayLevel mAsWifiUsingDate = new WifiUsingDateDisplayLevel();

    public WifiHistoryItem(WifiHistoryInfo info, String delimiter) {
        // The string is handed unchanged to BaseItem's constructor.
        super(delimiter);
        mInfo = info;
    }

    public WifiHistoryInfo getHistoryItemInfo() {
        return mInfo;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder,
                               int position, List payloads) {
        holder.historyDateTextView.setText(mAsWifiUsingDate.get(holder.historyDateTextView.getContext(), mInfo.timestamp));
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_wifi_history;
    }

    public class ViewHolder extends FlexibleViewHolder {
        @BindView(R.id.text_view_wifi_history_date)
        TextView historyDateTextView;

        public ViewHolder(View v, FlexibleAdapter adapter) {
            super(v, adapter);
            // itemView is the same view v that super just stored, so this binds the same hierarchy
            // as passing v would.
            ButterKnife.bind(this, itemView);
        }
    }
}
