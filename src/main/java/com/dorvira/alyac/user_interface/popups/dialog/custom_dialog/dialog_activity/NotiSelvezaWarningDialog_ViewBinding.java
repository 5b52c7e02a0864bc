/*
 * Looks up the four display views and the more button of a NotiSelvezaWarningDialog in a root view
 * and writes them into its fields. The button also gets a MoreClickListener built with the dialog.
 * The one-argument constructor uses the window's decor view as root, so the dialog's content must
 * be set first. unbind() clears those fields and the listener, then calls the parent's unbind, and
 * throws if called again.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

/**
 * Binds the views of NotiSelvezaWarningDialog and routes btn_more clicks to it through
 * MoreClickListener.
 */
public class NotiSelvezaWarningDialog_ViewBinding extends CustomDialog_ViewBinding {
  public NotiSelvezaWarningDialog target;
  public View moreView;
  
  @UiThread
  public NotiSelvezaWarningDialog_ViewBinding(final NotiSelvezaWarningDialog target) {
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public NotiSelvezaWarningDialog_ViewBinding(final NotiSelvezaWarningDialog target, final View view) {
    super(target, view);
    this.target = target;
    target.mTopMessage = Utils.findRequiredViewAsType(view, R.id.text_view_message, "field 'mTopMessage'", TextView.class);
    target.mTextViewContent = Utils.findRequiredViewAsType(view, R.id.text_view_content, "field 'mTextViewContent'", TextView.class);
    target.mTextViewAppName = Utils.findRequiredViewAsType(view, R.id.text_view_app_name, "field 'mTextViewAppName'", TextView.class);
    target.mAppIconImageView = Utils.findRequiredViewAsType(view, R.id.image_view_icon, "field 'mAppIconImageView'", ImageView.class);
    // One lookup gives both the field value and the view that gets the listener; it is kept in
    // moreView so unbind can remove the listener.
    View view2 = Utils.findRequiredView(view, R.id.btn_more, "field 'mBtnMore' and method 'onClickMore'");
    target.mBtnMore = Utils.castView(view2, R.id.btn_more, "field 'mBtnMore'", Button.class);
    this.moreView = view2;
    view2.setOnClickListener(new MoreClickListener(target));
  }
  
  @Override
  public void unbind() {
    final NotiSelvezaWarningDialog target = this.target;
    // target is nulled next, so any second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTopMessage = null;
    target.mTextViewContent = null;
    target.mTextViewAppName = null;
    target.mAppIconImageView = null;
    target.mBtnMore = null;
    // Removing the listener drops the MoreClickListener, which holds the dialog.
    this.moreView.setOnClickListener(null);
    this.moreView = null;
    super.unbind();
  }
}
