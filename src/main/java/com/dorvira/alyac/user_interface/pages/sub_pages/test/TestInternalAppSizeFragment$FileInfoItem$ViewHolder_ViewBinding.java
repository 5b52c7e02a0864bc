/*
 * Binds the title and summary text views of one file-list row holder by resource id, and unbinds
 * them again. The constructor looks up both views under the row's view and stores them in the
 * holder. unbind nulls both fields and drops the holder; it throws if it has already run.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class TestInternalAppSizeFragment$FileInfoItem$ViewHolder_ViewBinding implements Unbinder {
  public TestInternalAppSizeFragment.FileInfoItem.ViewHolder target;

  @UiThread
  public TestInternalAppSizeFragment$FileInfoItem$ViewHolder_ViewBinding(
      TestInternalAppSizeFragment.FileInfoItem.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'title'", TextView.class);
    // findRequiredViewAsType fails when the row layout lacks the id or the view is not a TextView,
    // naming the field in its message.
    target.summary = Utils.findRequiredViewAsType(source, R.id.text_view_summary, "field 'summary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestInternalAppSizeFragment.FileInfoItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.summary = null;
  }
}
