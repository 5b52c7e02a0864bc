/*
 * Finds nine of SplashActivity's views by id under a root view and stores them in the activity's
 * fields. unbind sets the same fields back to null. No listeners are attached, so unbinding only
 * clears references. Every lookup is required: a layout that lacks any of these ids, or holds a
 * view of another type under one of them, fails during construction.
 */
package com.dorvira.alyac.user_interface;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.advertisement.v2.targetpick.view.TargetPickAdLayout;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // With no explicit root, the decor view is searched, which covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    // Holds the activity until unbind and is null after that.
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_loading, "field 'mLoadingProgress'", ProgressBar.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.text_view_message, "field 'mLoadingText'", TextView.class);
    target.contentImageView = Utils.findRequiredViewAsType(source, R.id.image_view_content, "field 'mAdvertiseImage'", ImageView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'mIconImage'", ImageView.class);
    target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.layout_background, "field 'mBackground'", ConstraintLayout.class);
    // The type check needs the layout to declare TargetPickAdLayout or a subclass of it under this
    // id.
    target.targetPickAdLayout = Utils.findRequiredViewAsType(source, R.id.layout_ad_target_pick, "field 'mTargetPickAdLayout'", TargetPickAdLayout.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.image_view_logo, "field 'mLogoImage'", ImageView.class);
    target.introLayout = Utils.findRequiredViewAsType(source, R.id.layout_intro, "field 'mLayoutIntro'", LinearLayout.class);
    target.introIconImageView = Utils.findRequiredViewAsType(source, R.id.image_view_icon_intro, "field 'mIntroIconImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.messageView = null;
    target.contentImageView = null;
    target.iconImageView = null;
    target.backgroundLayout = null;
    target.targetPickAdLayout = null;
    target.logoImageView = null;
    target.introLayout = null;
    target.introIconImageView = null;
  }
}
