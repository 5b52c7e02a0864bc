/*
 * Looks up the three row views by id for the update-list view holder and assigns them to its
 * title, summary and update fields. Construction fails if any view is missing or is not a
 * TextView. unbind nulls the fields once; a second call throws IllegalStateException because
 * target is already null.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class TestUpdateFragment$TestInfoItem$ViewHolder_ViewBinding implements Unbinder {
  public TestUpdateFragment$TestInfoItem$ViewHolder target;

  public TestUpdateFragment$TestInfoItem$ViewHolder_ViewBinding(TestUpdateFragment$TestInfoItem$ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'title'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.text_view_summary, "field 'summary'", TextView.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.button_update, "field 'update'", TextView.class);
  }

  @Override
  public void unbind() {
    TestUpdateFragment$TestInfoItem$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.summary = null;
    target.update = null;
  }
}
