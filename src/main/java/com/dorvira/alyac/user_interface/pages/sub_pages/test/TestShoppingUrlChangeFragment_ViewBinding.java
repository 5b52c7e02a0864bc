/*
 * Connects TestShoppingUrlChangeFragment to its inflated layout. The constructor fills the
 * fragment's two view fields, puts a click listener built around the fragment on each of the seven
 * buttons, and keeps each button in a field. unbind undoes this once: it clears the fragment's
 * view fields, detaches every listener and drops the button references.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class TestShoppingUrlChangeFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  public TestShoppingUrlChangeFragment target;

  public View devServerButton;

  public View realServerButton;

  public View applyNoticeButton;

  public View applyFaqButton;

  public View applyCouponButton;

  public View applyNaverButton;

  public View deepLinkGoButton;

  public TestShoppingUrlChangeFragment_ViewBinding(final TestShoppingUrlChangeFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTextUrl = Utils.findRequiredViewAsType(source, R.id.text_url, "field 'mTextUrl'", TextView.class);
    target.mEditTextDeepLinkUrl = Utils.findRequiredViewAsType(source, R.id.et_deeplink_url, "field 'mEditTextDeepLinkUrl'", EditText.class);
    // Each button is kept in a field because unbind needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_dev_server, "method 'onClickDevButton'");
    devServerButton = view;
    view.setOnClickListener(new DevServerClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_real_server, "method 'onClickRealButton'");
    realServerButton = view;
    view.setOnClickListener(new RealServerClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_apply_notice, "method 'onClickApplyUrl'");
    applyNoticeButton = view;
    view.setOnClickListener(new ApplyNoticeClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_apply_faq, "method 'onClickApplyUrl'");
    applyFaqButton = view;
    view.setOnClickListener(new ApplyFaqClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_apply_coupon, "method 'onClickApplyUrl'");
    applyCouponButton = view;
    view.setOnClickListener(new ApplyCouponClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_apply_naver, "method 'onClickApplyUrl'");
    applyNaverButton = view;
    view.setOnClickListener(new ApplyNaverClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_deeplink_go, "method 'onClickDeepLinkGo'");
    deepLinkGoButton = view;
    view.setOnClickListener(new DeepLinkGoClickListener(target));
  }

  @Override
  public void unbind() {
    TestShoppingUrlChangeFragment target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextUrl = null;
    target.mEditTextDeepLinkUrl = null;

    // Removing the listeners stops the views from holding the fragment after unbind.
    devServerButton.setOnClickListener(null);
    devServerButton = null;
    realServerButton.setOnClickListener(null);
    realServerButton = null;
    applyNoticeButton.setOnClickListener(null);
    applyNoticeButton = null;
    applyFaqButton.setOnClickListener(null);
    applyFaqButton = null;
    applyCouponButton.setOnClickListener(null);
    applyCouponButton = null;
    applyNaverButton.setOnClickListener(null);
    applyNaverButton = null;
    deepLinkGoButton.setOnClickListener(null);
    deepLinkGoButton = null;
  }
}
