/*
 * Butter Knife binding for the usage card. The constructor fills the binder's title and list
 * fields from the source view and wires the 'more' label to a ViewMoreClickListener. unbind undoes
 * all of this, and each instance can be unbound only once.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class AbstractUsageCardViewBinder_ViewBinding implements Unbinder {
  public AbstractUsageCardViewBinder binder;

  public View viewMoreView;

  @UiThread
  public AbstractUsageCardViewBinder_ViewBinding(final AbstractUsageCardViewBinder binder, View source) {
    this.binder = binder;

    // findRequiredViewAsType throws if the id is missing or the view has another class, and the
    // quoted text only names the target in that message.
    binder.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTitleTextView'", TextView.class);
    binder.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_usage, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_view_more, "method 'onClickViewMore'");
    viewMoreView = view;
    view.setOnClickListener(new ViewMoreClickListener(binder));
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractUsageCardViewBinder binder = this.binder;
    if (binder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this.binder first means a second unbind hits the exception above.
    this.binder = null;

    binder.mTitleTextView = null;
    binder.mRecyclerView = null;

    viewMoreView.setOnClickListener(null);
    viewMoreView = null;
  }
}
