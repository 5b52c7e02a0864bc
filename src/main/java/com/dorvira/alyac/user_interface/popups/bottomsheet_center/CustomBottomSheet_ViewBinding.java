/*
 * Binds the views shared by every custom bottom sheet and attaches listeners, built around the
 * sheet, to the close, positive and negative buttons; unbind reverses this. Subclass bindings call
 * this constructor first and this unbind last, and @CallSuper requires overriding methods to make
 * that call.
 */
package com.dorvira.alyac.user_interface.popups.bottomsheet_center;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;

public class CustomBottomSheet_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, so a second call throws instead of clearing views that are
   * already cleared.
   */
  public CustomBottomSheet target;

  /**
   * Each clickable view is kept separately from the sheet's own fields, because unbind clears
   * those fields before it removes the listeners.
   */
  public View closeButtonView;

  public View positiveButtonView;

  public View negativeButtonView;

  @UiThread
  public CustomBottomSheet_ViewBinding(CustomBottomSheet target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent under source or the view has another type,
    // so the shared layout must supply each of these ids.
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_custom_bottom_sheet, "field 'mBottomSheetLayout'", ViewGroup.class);
    target.mBottomSheetContentLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_custom_bottom_sheet_content, "field 'mBottomSheetContentLayout'", ViewGroup.class);
    target.mLabelTextView = Utils.findRequiredViewAsType(source, R.id.text_view_custom_bottom_sheet_label, "field 'mLabelTextView'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_custom_bottom_sheet_title, "field 'mTitleTextView'", TextView.class);
    target.mDontShowLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_show_dont_again, "field 'mDontShowLayout'", LinearLayout.class);
    target.mDontShowTextView = Utils.findRequiredViewAsType(source, R.id.text_view_show_dont_again, "field 'mDontShowTextView'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout_custom_bottom_sheet_title, "field 'mTitleLayout'", RelativeLayout.class);
    // Clickable views are found once as plain Views and then cast for the field, so the same
    // object gets both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.bottom_sheet_close, "field 'mCloseButton' and method 'onClickButton'");
    target.mCloseButton = Utils.castView(view, R.id.bottom_sheet_close, "field 'mCloseButton'", ImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new CloseClickListener(target));
    // The button frame is bound as a plain View with no type check, since init only changes its
    // visibility.
    target.mButtonFrame = Utils.findRequiredView(source, R.id.button_frame, "field 'mButtonFrame'");
    view = Utils.findRequiredView(source, R.id.button_positive, "field 'mPositiveButton' and method 'onClickButton'");
    target.mPositiveButton = Utils.castView(view, R.id.button_positive, "field 'mPositiveButton'", PrimaryProcessButton.class);
    positiveButtonView = view;
    view.setOnClickListener(new PositiveClickListener(target));
    view = Utils.findRequiredView(source, R.id.button_negative, "field 'mNegativeButton' and method 'onClickButton'");
    target.mNegativeButton = Utils.castView(view, R.id.button_negative, "field 'mNegativeButton'", ButtonTypefaceTextView.class);
    negativeButtonView = view;
    view.setOnClickListener(new NegativeClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomSheetLayout = null;
    target.mBottomSheetContentLayout = null;
    target.mLabelTextView = null;
    target.mTitleTextView = null;
    target.mDontShowLayout = null;
    target.mDontShowTextView = null;
    target.mTitleLayout = null;
    target.mCloseButton = null;
    target.mButtonFrame = null;
    target.mPositiveButton = null;
    target.mNegativeButton = null;

    // Listeners are cleared through the saved views because the target's fields were set to null
    // above.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
  }
}
