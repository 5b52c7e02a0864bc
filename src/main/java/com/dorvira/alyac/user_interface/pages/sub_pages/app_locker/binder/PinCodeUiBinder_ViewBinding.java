/*
 * Connects a PinCodeUiBinder to its layout. After the base class binds the shared views, it
 * attaches a click listener to each of the ten digit buttons and to the back button, then fills
 * the dot and button lists. Each clicked view is kept in its own field so that unbind can detach
 * its listener later. unbind clears this class's fields and listeners first, then calls the base
 * unbind, which clears the shared views.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

public class PinCodeUiBinder_ViewBinding extends BaseAppLockerUiBinder_ViewBinding {
  /**
   * Shadows the base class's field of the same name; each class keeps and clears its own copy, so
   * each level of unbind runs its own already-cleared check.
   */
  public PinCodeUiBinder target;

  /**
   * Holds the view found for text_view_pincode_button_0 so its listener can be removed in unbind;
   * the ten fields after it do the same for buttons 1 to 9 and then the back button, in that
   * order.
   */
  public View view2131363935;

  public View view2131363936;

  public View view2131363937;

  public View view2131363938;

  public View view2131363939;

  public View view2131363940;

  public View view2131363941;

  public View view2131363942;

  public View view2131363943;

  public View view2131363944;

  public View view2131363945;

  public PinCodeUiBinder_ViewBinding(final PinCodeUiBinder target, View source) {
    // Runs first, so a layout missing any shared view fails before any listener here is attached.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the string names the handler and is used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.text_view_pincode_button_0, "method 'onClickPinCodeButton'");
    view2131363935 = view;
    view.setOnClickListener(new PinCodeButton0ClickListener(target));
    view = Utils.findRequiredView(source, R.id.text_view_pincode_button_1, "method 'onClickPinCodeButton'");
    view2131363936 = view;
    view.setOnClickListener(new PinCodeButton1ClickListener(target));
    view = Utils.findRequiredView(source, R.id.text_view_pincode_button_2, "method 'onClickPinCodeButton'");
    view2131363937 = view;
    view.setOnClickListener(new PinCodeButton2ClickListener(target));
    view = Utils.findRequiredView(source, R.id.text_view_pincode_button_3, "method 'onClickPinCodeButton'");
    view2131363938 = view;
    view.setOnClickListener(new PinCodeButton3ClickListener(target));
    view = Utils.findRequiredView(source, R.id.text_view_pincode_button_4, "method 'onClickPinCodeButton'");
    view2131363939 = view;
    view.setOnClickListener(new PinCodeButton4ClickListener(target));
    view = Utils.findRequiredView(source, R.id.text_view_pincode_button_5, "method 'onClickPinCodeButton'");
    view2131363940 = view;
    view.setOnClickListener(new PinCodeButton5ClickListener(target));
    view = Utils.findRequiredView(source, R.id.text_view_pincode_button_6, "method 'onClickPinCodeButton'");
    view2131363941 = view;
    view.setOnClickListener(new PinCodeButton6ClickListener(target));
    view = Utils.findRequiredView(source, R.id.text_view_pincode_button_7, "method 'onClickPinCodeButton'");
    view2131363942 = view;
    view.setOnClickListener(new PinCodeButton7ClickListener(target));
    view = Utils.findRequiredView(source, R.id.text_view_pincode_button_8, "method 'onClickPinCodeButton'");
    view2131363943 = view;
    view.setOnClickListener(new PinCodeButton8ClickListener(target));
    view = Utils.findRequiredView(source, R.id.text_view_pincode_button_9, "method 'onClickPinCodeButton'");
    view2131363944 = view;
    view.setOnClickListener(new PinCodeButton9ClickListener(target));
    // The back button is bound only for clicks and is not put in either list.
    view = Utils.findRequiredView(source, R.id.text_view_pincode_button_back, "method 'onClickBackButton'");
    view2131363945 = view;
    view.setOnClickListener(new PinCodeBackButtonClickListener(target));
    // Four required dot views in order 1 to 4; their positions decide which dots are checked as
    // digits are entered.
    target.mPinCodeDotUiList = Utils.listFilteringNull(
        Utils.<CheckableImageView>findRequiredViewAsType(source, R.id.image_view_pincode_1, "field 'mPinCodeDotUiList'", CheckableImageView.class),
        Utils.<CheckableImageView>findRequiredViewAsType(source, R.id.image_view_pincode_2, "field 'mPinCodeDotUiList'", CheckableImageView.class),
        Utils.<CheckableImageView>findRequiredViewAsType(source, R.id.image_view_pincode_3, "field 'mPinCodeDotUiList'", CheckableImageView.class),
        Utils.<CheckableImageView>findRequiredViewAsType(source, R.id.image_view_pincode_4, "field 'mPinCodeDotUiList'", CheckableImageView.class));
    // The same ten button views found above are looked up again here, so the view a listener
    // reports is the identical object PinCodeUiBinder searches for with indexOf. The order 0 to 9
    // sets each button's digit, and because every lookup is required, none is null and the list
    // always has ten entries.
    target.mPinCodeButtonList = Utils.listFilteringNull(
        Utils.<TextView>findRequiredViewAsType(source, R.id.text_view_pincode_button_0, "field 'mPinCodeButtonList'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.text_view_pincode_button_1, "field 'mPinCodeButtonList'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.text_view_pincode_button_2, "field 'mPinCodeButtonList'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.text_view_pincode_button_3, "field 'mPinCodeButtonList'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.text_view_pincode_button_4, "field 'mPinCodeButtonList'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.text_view_pincode_button_5, "field 'mPinCodeButtonList'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.text_view_pincode_button_6, "field 'mPinCodeButtonList'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.text_view_pincode_button_7, "field 'mPinCodeButtonList'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.text_view_pincode_button_8, "field 'mPinCodeButtonList'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.text_view_pincode_button_9, "field 'mPinCodeButtonList'", TextView.class));
  }

  @Override
  public void unbind() {
    PinCodeUiBinder target = this.target;
    // A second unbind fails here, before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPinCodeDotUiList = null;
    target.mPinCodeButtonList = null;

    // Detaching each listener removes the views' references to the listeners that were built with
    // the target.
    view2131363935.setOnClickListener(null);
    view2131363935 = null;
    view2131363936.setOnClickListener(null);
    view2131363936 = null;
    view2131363937.setOnClickListener(null);
    view2131363937 = null;
    view2131363938.setOnClickListener(null);
    view2131363938 = null;
    view2131363939.setOnClickListener(null);
    view2131363939 = null;
    view2131363940.setOnClickListener(null);
    view2131363940 = null;
    view2131363941.setOnClickListener(null);
    view2131363941 = null;
    view2131363942.setOnClickListener(null);
    view2131363942 = null;
    view2131363943.setOnClickListener(null);
    view2131363943 = null;
    view2131363944.setOnClickListener(null);
    view2131363944 = null;
    view2131363945.setOnClickListener(null);
    view2131363945 = null;

    // Called last, after this level's target is already null; the base class checks and clears its
    // own target field, then the shared views.
    super.unbind();
  }
}
