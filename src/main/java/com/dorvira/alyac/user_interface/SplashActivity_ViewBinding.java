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

/**
 * Binds the nine splash views into SplashActivity. No click listeners are attached here, so
 * unbind() only has to clear fields.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Binds against the decor view, so setContentView must already have run for the required
    // lookups to find their views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain all nine views.
    target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar_loading, "field 'mLoadingProgress'", ProgressBar.class);
    target.mLoadingText = Utils.findRequiredViewAsType(source, R.id.text_view_message, "field 'mLoadingText'", TextView.class);
    target.mAdvertiseImage = Utils.findRequiredViewAsType(source, R.id.image_view_ad, "field 'mAdvertiseImage'", ImageView.class);
    target.mIconImage = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'mIconImage'", ImageView.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.layout_background, "field 'mBackground'", ConstraintLayout.class);
    target.mTargetPickAdLayout = Utils.findRequiredViewAsType(source, R.id.layout_ad_target_pick, "field 'mTargetPickAdLayout'", TargetPickAdLayout.class);
    target.mLogoImage = Utils.findRequiredViewAsType(source, R.id.image_view_logo, "field 'mLogoImage'", ImageView.class);
    target.mLayoutIntro = Utils.findRequiredViewAsType(source, R.id.layout_intro, "field 'mLayoutIntro'", LinearLayout.class);
    target.mIntroIconImage = Utils.findRequiredViewAsType(source, R.id.image_view_icon_intro, "field 'mIntroIconImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Clearing the target first makes a second unbind() throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingProgress = null;
    target.mLoadingText = null;
    target.mAdvertiseImage = null;
    target.mIconImage = null;
    target.mBackground = null;
    target.mTargetPickAdLayout = null;
    target.mLogoImage = null;
    target.mLayoutIntro = null;
    target.mIntroIconImage = null;
  }
}
