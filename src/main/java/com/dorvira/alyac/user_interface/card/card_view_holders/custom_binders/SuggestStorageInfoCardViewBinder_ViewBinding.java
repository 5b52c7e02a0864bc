/*
 * Connects a SuggestStorageInfoCardViewBinder to its layout. The constructor looks up the chart
 * and the four text views by id and stores them in the binder, and unbind sets all five fields
 * back to null.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.hookedonplay.decoviewlib.DecoView;

public class SuggestStorageInfoCardViewBinder_ViewBinding implements Unbinder {
  public SuggestStorageInfoCardViewBinder binder;

  @UiThread
  public SuggestStorageInfoCardViewBinder_ViewBinding(SuggestStorageInfoCardViewBinder binder,
      View source) {
    this.binder = binder;

    // A missing id, or a view of another type, makes the lookup fail with the quoted field
    // description. As a result, initRootView can use these fields without null checks.
    binder.mDecoView = Utils.findRequiredViewAsType(source, R.id.arc_char_view, "field 'mDecoView'", DecoView.class);
    binder.mTextViewUsagePercent = Utils.findRequiredViewAsType(source, R.id.text_view_usage_percent, "field 'mTextViewUsagePercent'", TextView.class);
    binder.mTextViewTotalSpace = Utils.findRequiredViewAsType(source, R.id.text_view_total_space, "field 'mTextViewTotalSpace'", TextView.class);
    binder.mTextViewUsingSpace = Utils.findRequiredViewAsType(source, R.id.text_view_using_space, "field 'mTextViewUsingSpace'", TextView.class);
    binder.mTextViewDesc = Utils.findRequiredViewAsType(source, R.id.text_view_desc, "field 'mTextViewDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binder is copied into a local and the field is nulled first, so a second unbind throws
    // instead of clearing an already unbound binder.
    SuggestStorageInfoCardViewBinder binder = this.binder;
    if (binder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.binder = null;

    binder.mDecoView = null;
    binder.mTextViewUsagePercent = null;
    binder.mTextViewTotalSpace = null;
    binder.mTextViewUsingSpace = null;
    binder.mTextViewDesc = null;
  }
}
