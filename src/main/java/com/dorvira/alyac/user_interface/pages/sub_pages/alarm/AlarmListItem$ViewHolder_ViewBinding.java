/*
 * Binds an alarm list row's view holder to its four child views and later releases them. The
 * constructor looks up each view by id in source and stores it in the matching holder field.
 * unbind clears those fields and may run only once per binding.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.alarm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class AlarmListItem$ViewHolder_ViewBinding implements Unbinder {
  public AlarmListItem.ViewHolder target;

  public AlarmListItem$ViewHolder_ViewBinding(AlarmListItem.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the found view is not of the given
    // class.
    target.title = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.text_view_content, "field 'content'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'date'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlarmListItem.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.date = null;
    target.icon = null;
  }
}
