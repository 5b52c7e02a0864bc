/*
 * Connects a BatteryModeCardViewBinder to its layout. The constructor fills six view fields on the
 * target and sets listeners on the body layout and the button. Every field lookup throws if its id
 * is missing, so a layout without any of these views fails here and not later in onBind. Unbind
 * clears the six fields, detaches both listeners, and throws if called twice.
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

import cardbinder.BodyClickListener;
public class BatteryModeCardViewBinder_ViewBinding implements Unbinder {
  public BatteryModeCardViewBinder target;

  public View bodyView;

  public View moreButton;

  @UiThread
  public BatteryModeCardViewBinder_ViewBinding(final BatteryModeCardViewBinder target,
      View source) {
    this.target = target;

    View view;
    target.mModeOnIcon = Utils.findRequiredViewAsType(source, R.id.text_view_mode_on_icon, "field 'mModeOnIcon'", TextView.class);
    // This lookup uses findRequiredView without a type, because the target field is declared as a
    // plain View.
    target.mModeOnIconTextView = Utils.findRequiredView(source, R.id.text_view_on, "field 'mModeOnIconTextView'");
    target.mModeIconImageView = Utils.findRequiredViewAsType(source, R.id.image_view_inner_button_icon, "field 'mModeIconImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTitleTextView'", TextView.class);
    target.mSummaryTextView = Utils.findRequiredViewAsType(source, R.id.text_view_summary, "field 'mSummaryTextView'", TextView.class);
    target.mSummaryImageView = Utils.findRequiredViewAsType(source, R.id.image_view_summary, "field 'mSummaryImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_body, "method 'onClickBody'");
    bodyView = view;
    // The body listener is built around the target, and the layout_body entry names onClickBody as
    // its method.
    view.setOnClickListener(new BodyClickListener(target));
    view = Utils.findRequiredView(source, R.id.button, "method 'onClickMoreButton'");
    moreButton = view;
    view.setOnClickListener(new MoreClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BatteryModeCardViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of touching
    // views already released.
    this.target = null;

    target.mModeOnIcon = null;
    target.mModeOnIconTextView = null;
    target.mModeIconImageView = null;
    target.mTitleTextView = null;
    target.mSummaryTextView = null;
    target.mSummaryImageView = null;

    // Listeners are removed through the kept references, since the target no longer holds these
    // two views.
    bodyView.setOnClickListener(null);
    bodyView = null;
    moreButton.setOnClickListener(null);
    moreButton = null;
  }
}
