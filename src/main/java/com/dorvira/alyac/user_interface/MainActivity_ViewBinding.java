/*
 * Connects MainActivity's view fields to views found by id under a root view, and attaches a click
 * listener that is given the activity to the scanning layout. unbind later clears those fields and
 * removes the listener. Every lookup is required, so construction must happen after the activity's
 * content view exists.
 */
package com.dorvira.alyac.user_interface;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.custom_view.SwipeEnabledViewPager;
import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  /**
   * Kept apart from target.scanningLayout so that unbind can still remove the listener after the
   * target's fields are cleared.
   */
  public View linearScanningView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit root, the window's decor view is searched, so ids anywhere in the
    // activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", SwipeEnabledViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // The raw view is fetched once and then reused for the typed field, for linearScanningView and
    // for the listener.
    view = Utils.findRequiredView(source, R.id.linear_scanning, "field 'mLinearScanning' and method 'onClickedAntivirusScan'");
    target.scanningLayout = Utils.castView(view, R.id.linear_scanning, "field 'mLinearScanning'", LinearLayout.class);
    linearScanningView = view;
    view.setOnClickListener(new ScanFloatingClickListener(target));
    target.scanningText = Utils.findRequiredViewAsType(source, R.id.text_scanning, "field 'mTextScanning'", TextView.class);
    target.scanningAnimation = Utils.findRequiredViewAsType(source, R.id.img_scanning, "field 'mImgScanning'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.scanningLayout = null;
    target.scanningText = null;
    target.scanningAnimation = null;

    linearScanningView.setOnClickListener(null);
    linearScanningView = null;
  }
}
