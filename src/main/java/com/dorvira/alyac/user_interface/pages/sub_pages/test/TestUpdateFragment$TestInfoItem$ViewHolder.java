package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;

import viewholder.BaseGroupingViewHolder;

import recycler.PushStorySenderAdapter;

/**
 * Row holder for a TestInfoItem. It binds the title, summary and update views from the row.
 */
class TestUpdateFragment$TestInfoItem$ViewHolder extends BaseGroupingViewHolder {
    @BindView(R.id.text_view_title) TextView title;
    @BindView(R.id.text_view_summary) TextView summary;
    @BindView(R.id.button_update) TextView update;


    public TestUpdateFragment$TestInfoItem$ViewHolder(TestInfoItem testData, View itemView, PushStorySenderAdapter adapter) {
        super(itemView, adapter);

        // Binding happens right after the base holder is set up, so the three fields are filled
        // before use.
        ButterKnife.bind(this, itemView);
    }
}
