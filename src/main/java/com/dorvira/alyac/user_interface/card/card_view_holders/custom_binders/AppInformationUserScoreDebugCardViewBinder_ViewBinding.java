/*
 * Looks up the three required text views under source by id and assigns them to the debug binder's
 * fields, failing when any one is missing. unbind works once: it drops the target and nulls the
 * three fields.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class AppInformationUserScoreDebugCardViewBinder_ViewBinding implements Unbinder {
  public AppInformationUserScoreDebugCardViewBinder target;

  @UiThread
  public AppInformationUserScoreDebugCardViewBinder_ViewBinding(
      AppInformationUserScoreDebugCardViewBinder target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_view_user_score_debug_info, "field 'mTextView'", TextView.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.text_view_user_score_debug_info2, "field 'mTextView2'", TextView.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.text_view_user_score_debug_info3, "field 'mTextView3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppInformationUserScoreDebugCardViewBinder target = this.target;
    // Calling unbind again throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mTextView2 = null;
    target.mTextView3 = null;
  }
}
