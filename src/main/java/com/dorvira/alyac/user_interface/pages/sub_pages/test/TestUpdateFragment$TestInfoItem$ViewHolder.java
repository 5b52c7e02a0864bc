/*
 * Row view holder for TestUpdateFragment's list. It passes the row view and adapter to
 * FlexibleViewHolder and binds the title, summary and update views from the row layout;
 * TestInfoItem.bindViewHolder then sets the title.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;

import eu.davidea.viewholders.FlexibleViewHolder;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import com.dorvira.alyac.user_interface.pages.sub_pages.test.TestUpdateFragment.TestInfoItem;

class TestUpdateFragment$TestInfoItem$ViewHolder extends FlexibleViewHolder {
    @BindView(R.id.text_view_title) TextView title;
    @BindView(R.id.text_view_summary) TextView summary;
    @BindView(R.id.button_update) TextView update;


    public TestUpdateFragment$TestInfoItem$ViewHolder(TestInfoItem testData, View itemView, FlexibleAdapter adapter) {
        super(itemView, adapter);

        // The three view fields stay null until this bind runs on the row view.
        ButterKnife.bind(this, itemView);
    }
}
