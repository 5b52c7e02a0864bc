/*
 * Binds the base dialog's views and clicks into a CustomDialog. It looks up eight fields in the
 * source view by id, attaches a click listener to the close icon and to each of the three buttons,
 * and keeps those four views so unbind can detach their listeners. Bindings run once per instance:
 * unbind clears everything and throws if called again.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public class CustomDialog_ViewBinding implements Unbinder {
  public CustomDialog target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the three button views
   * below.
   */
  public View closeButtonView;

  public View negativeButtonView;

  public View neutralButtonView;

  public View positiveButtonView;

  @UiThread
  public CustomDialog_ViewBinding(CustomDialog target) {
    // Without a source view, the dialog window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomDialog_ViewBinding(CustomDialog target, View source) {
    this.target = target;

    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_custom_dialog, "field 'mDialogLayout'", ViewGroup.class);
    target.mDialogContentLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_custom_dialog_content, "field 'mDialogContentLayout'", ViewGroup.class);
    target.mDialogBottomLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_custom_dialog_bottom, "field 'mDialogBottomLayout'", ViewGroup.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_custom_dialog_title, "field 'mTitleTextView'", TypefaceTextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_custom_dialog_title, "field 'mTitleLayout'", LinearLayout.class);
    target.mTitleImageView = Utils.findRequiredViewAsType(source, R.id.image_view_custom_dialog_title_icon, "field 'mTitleImageView'", ImageView.class);
    // The close icon is looked up once, used both as a field and as a click source, and then cast
    // to ImageView.
    View view = Utils.findRequiredView(source, R.id.image_view_close, "field 'mCloseImageVIew' and method 'onClickButton'");
    target.mCloseImageVIew = Utils.castView(view, R.id.image_view_close, "field 'mCloseImageVIew'", ImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new CloseButtonListener(target));
    // Bound as a plain View with no type check, unlike the typed fields above.
    target.mBoarderButtonFrame = Utils.findRequiredView(source, R.id.buttons_boarder_container, "field 'mBoarderButtonFrame'");
    // The three buttons are not stored on the target; each gets its own listener built with the
    // target.
    view = Utils.findRequiredView(source, R.id.button_negative_button, "method 'onClickButton'");
    negativeButtonView = view;
    view.setOnClickListener(new AppInfoAsyncTask(target));
    view = Utils.findRequiredView(source, R.id.button_neutral_button, "method 'onClickButton'");
    neutralButtonView = view;
    view.setOnClickListener(new AnalyticsAction(target));
    view = Utils.findRequiredView(source, R.id.button_positive_button, "method 'onClickButton'");
    positiveButtonView = view;
    view.setOnClickListener(new PositiveButtonListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDialog target = this.target;
    // Clearing target first makes any later unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogLayout = null;
    target.mDialogContentLayout = null;
    target.mDialogBottomLayout = null;
    target.mTitleTextView = null;
    target.mTitleLayout = null;
    target.mTitleImageView = null;
    target.mCloseImageVIew = null;
    target.mBoarderButtonFrame = null;

    // Listeners are detached before the stored views are dropped.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    neutralButtonView.setOnClickListener(null);
    neutralButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}
