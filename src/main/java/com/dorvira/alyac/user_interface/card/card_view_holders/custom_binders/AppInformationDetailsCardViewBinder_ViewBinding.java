/*
 * Butter Knife binding for the app-details card. The constructor assigns six views from the
 * source, each looked up by id and checked for its class, and unbind nulls all six on the binder.
 * There are no click listeners, and an instance can be unbound only once.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class AppInformationDetailsCardViewBinder_ViewBinding implements Unbinder {
  public AppInformationDetailsCardViewBinder binder;

  @UiThread
  public AppInformationDetailsCardViewBinder_ViewBinding(AppInformationDetailsCardViewBinder binder,
      View source) {
    this.binder = binder;

    // A missing id or wrong view class throws IllegalStateException naming the quoted field, so
    // the layout must contain all six views.
    binder.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'mImageViewIcon'", ImageView.class);
    binder.mListEmptyText = Utils.findRequiredViewAsType(source, R.id.text_view_list_empty, "field 'mListEmptyText'", TextView.class);
    binder.mTextViewAppName = Utils.findRequiredViewAsType(source, R.id.text_view_app_name, "field 'mTextViewAppName'", TextView.class);
    binder.mTextViewSize = Utils.findRequiredViewAsType(source, R.id.text_view_size, "field 'mTextViewSize'", TextView.class);
    binder.mTextViewDateSplit = Utils.findRequiredViewAsType(source, R.id.text_view_date_split, "field 'mTextViewDateSplit'", TextView.class);
    binder.mTextViewLastRunDate = Utils.findRequiredViewAsType(source, R.id.text_view_last_run_date, "field 'mTextViewLastRunDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppInformationDetailsCardViewBinder binder = this.binder;
    if (binder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the binder reference before clearing the fields makes a second unbind hit the
    // exception above.
    this.binder = null;

    binder.mImageViewIcon = null;
    binder.mListEmptyText = null;
    binder.mTextViewAppName = null;
    binder.mTextViewSize = null;
    binder.mTextViewDateSplit = null;
    binder.mTextViewLastRunDate = null;
  }
}
