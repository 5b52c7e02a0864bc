/*
 * Wires the title, date and point views of a membership history row into its view holder and
 * releases them. The constructor finds and casts each view by id, failing on a missing id or wrong
 * type. unbind nulls the fields and throws if called a second time.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.membership;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class MembershipHistoryListItem$ViewHolder_ViewBinding implements Unbinder {
  public MembershipHistoryListItem.ViewHolder target;

  public MembershipHistoryListItem$ViewHolder_ViewBinding(MembershipHistoryListItem.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'date'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.text_view_point, "field 'point'", TextView.class);
  }

  @Override
  public void unbind() {
    MembershipHistoryListItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.title = null;
    target.date = null;
    target.point = null;
  }
}
