/*
 * Looks up the primary page's widgets in a root view, casts each one to its declared type and
 * stores it in the binder, then attaches one click listener to the start button. Every lookup is
 * required, so a layout that lacks any of these ids, or holds a view of another type under one,
 * fails in the constructor with an exception naming the field. unbind nulls all seventeen fields
 * and then detaches the listener through viewStartActionButton. It works once per instance and
 * throws on any later call.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.DiagonalLineView;
import com.dorvira.alyac.ui.custom_views.PulsatorLayout;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.hookedonplay.decoviewlib.DecoView;

public class BasePrimaryPageViewBinder_ViewBinding implements Unbinder {
  public BasePrimaryPageViewBinder target;

  /**
   * Second reference to the start button, kept as a plain View, because unbind nulls
   * target.mStartActionButton before it removes the listener.
   */
  public View viewStartActionButton;

  public BasePrimaryPageViewBinder_ViewBinding(final BasePrimaryPageViewBinder target,
      View source) {
    this.target = target;

    View view;
    target.mContentBody = Utils.findRequiredView(source, R.id.layout_content_body, "field 'mContentBody'");
    target.mCenterContents = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'mCenterContents'", ViewGroup.class);
    target.mCenterInnerContents = Utils.findRequiredViewAsType(source, R.id.button_item_action_start_content, "field 'mCenterInnerContents'", ViewGroup.class);
    // The button view is fetched once and reused for the field, the stored reference and the
    // listener, so all three refer to the same object. castView throws if that view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.button_item_action_start, "field 'mStartActionButton' and method 'onStartButtonClicked'");
    target.mStartActionButton = Utils.castView(view, R.id.button_item_action_start, "field 'mStartActionButton'", ImageView.class);
    viewStartActionButton = view;
    view.setOnClickListener(new BasePrimaryStartButtonClickListener(target));
    target.mStartActionButtonIcon = Utils.findRequiredViewAsType(source, R.id.button_item_action_start_icon, "field 'mStartActionButtonIcon'", ImageView.class);
    target.mStartActionButtonText = Utils.findRequiredViewAsType(source, R.id.button_item_action_start_text, "field 'mStartActionButtonText'", TypefaceTextView.class);
    target.mPulsatorLayout = Utils.findRequiredViewAsType(source, R.id.pulsator, "field 'mPulsatorLayout'", PulsatorLayout.class);
    target.mFrameLayoutInnerPulsator = Utils.findRequiredViewAsType(source, R.id.frame_layout_inner_pulsator, "field 'mFrameLayoutInnerPulsator'", ViewGroup.class);
    // Here the requested type is DecoView from decoviewlib. A layout that puts another kind of
    // view under arc_char_view fails at bind time, not at first use.
    target.mArcCharView = Utils.findRequiredViewAsType(source, R.id.arc_char_view, "field 'mArcCharView'", DecoView.class);
    target.mTextViewStatus = Utils.findRequiredViewAsType(source, R.id.text_view_status, "field 'mTextViewStatus'", TextView.class);
    target.mDangerMarkArea = Utils.findRequiredViewAsType(source, R.id.frame_layout_danger_mark_area, "field 'mDangerMarkArea'", FrameLayout.class);
    target.mImageViewExclamation = Utils.findRequiredViewAsType(source, R.id.image_view_exclamation, "field 'mImageViewExclamation'", ShapedBackgroundIconView.class);
    target.mTextViewIssueCount = Utils.findRequiredViewAsType(source, R.id.text_view_count, "field 'mTextViewIssueCount'", TextView.class);
    target.mCharInfoLeft = Utils.findRequiredViewAsType(source, R.id.text_view_circle_left_label, "field 'mCharInfoLeft'", TextView.class);
    target.mCharInfoRight = Utils.findRequiredViewAsType(source, R.id.text_view_circle_right_label, "field 'mCharInfoRight'", TextView.class);
    target.mCallout = Utils.findRequiredViewAsType(source, R.id.arc_char_view_callout, "field 'mCallout'", DiagonalLineView.class);
    target.mRewardPointView = Utils.findRequiredViewAsType(source, R.id.layout_reward_point_view, "field 'mRewardPointView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BasePrimaryPageViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the check above and throws, instead of
    // calling setOnClickListener on the already-null viewStartActionButton.
    this.target = null;

    target.mContentBody = null;
    target.mCenterContents = null;
    target.mCenterInnerContents = null;
    target.mStartActionButton = null;
    target.mStartActionButtonIcon = null;
    target.mStartActionButtonText = null;
    target.mPulsatorLayout = null;
    target.mFrameLayoutInnerPulsator = null;
    target.mArcCharView = null;
    target.mTextViewStatus = null;
    target.mDangerMarkArea = null;
    target.mImageViewExclamation = null;
    target.mTextViewIssueCount = null;
    target.mCharInfoLeft = null;
    target.mCharInfoRight = null;
    target.mCallout = null;
    target.mRewardPointView = null;

    viewStartActionButton.setOnClickListener(null);
    viewStartActionButton = null;
  }
}
