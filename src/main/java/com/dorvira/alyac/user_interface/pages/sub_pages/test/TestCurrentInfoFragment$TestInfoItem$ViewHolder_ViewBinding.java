/*
 * Assigns the test row holder's title and summary from a source view and clears them again on
 * unbind. Each lookup throws if its id is missing or the view is not a TextView. unbind throws on
 * a second call because the first call nulls target.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class TestCurrentInfoFragment$TestInfoItem$ViewHolder_ViewBinding implements Unbinder {
  public TestCurrentInfoFragment$TestInfoItem$ViewHolder target;

  public TestCurrentInfoFragment$TestInfoItem$ViewHolder_ViewBinding(TestCurrentInfoFragment$TestInfoItem$ViewHolder target,
        View source) {
    this.target = target;
    // Both ids must exist in the row layout passed as source, or construction fails.
    target.title = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'title'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.text_view_summary, "field 'summary'", TextView.class);
  }

  @Override
  public void unbind() {
    TestCurrentInfoFragment$TestInfoItem$ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.title = null;
    target.summary = null;
  }
}
