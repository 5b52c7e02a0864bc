/*
 * Holds the title and value TextViews for one row of the detail info list, bound by ButterKnife
 * from the row view when the holder is constructed.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.wifi;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;

class WifiSecurityDetailPageFragment$WifiDetailInfoAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_view_info_title)
    TextView title;
    @BindView(R.id.text_view_info)
    TextView info;

    public WifiSecurityDetailPageFragment$WifiDetailInfoAdapter$ViewHolder(WifiDetailInfoAdapter adapter, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }
}
