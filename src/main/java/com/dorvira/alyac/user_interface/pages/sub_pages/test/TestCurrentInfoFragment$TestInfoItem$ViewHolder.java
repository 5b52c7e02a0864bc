/*
 * Holds the title and summary text views of one test info row shown by a FlexibleAdapter, filling
 * them with ButterKnife from the row's itemView.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;

import eu.davidea.viewholders.FlexibleViewHolder;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import com.dorvira.alyac.user_interface.pages.sub_pages.test.TestCurrentInfoFragment.TestInfoItem;

class TestCurrentInfoFragment$TestInfoItem$ViewHolder extends FlexibleViewHolder {

  @BindView(R.id.text_view_title)
  TextView title;

  @BindView(R.id.text_view_summary)
  TextView summary;

  public TestCurrentInfoFragment$TestInfoItem$ViewHolder(TestInfoItem item, View itemView, FlexibleAdapter adapter) {
    super(itemView, adapter);
    // Until this call returns, title and summary are null; bindViewHolder depends on it having
    // run.
    ButterKnife.bind(this, itemView);
  }
}
