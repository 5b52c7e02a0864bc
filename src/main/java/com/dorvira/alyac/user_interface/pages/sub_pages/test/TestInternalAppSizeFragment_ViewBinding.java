/*
 * Connects TestInternalAppSizeFragment to its layout. The constructor stores the recycler view in
 * the fragment and puts a click listener on each of the two copy buttons, keeping the button
 * views. unbind clears the fragment field, removes both listeners and drops the views. A second
 * unbind throws.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class TestInternalAppSizeFragment_ViewBinding implements Unbinder {
  public TestInternalAppSizeFragment target;

  /**
   * Kept only so that unbind can remove this button's listener.
   */
  public View scanEngineView;

  public View systemInfoView;

  @UiThread
  public TestInternalAppSizeFragment_ViewBinding(final TestInternalAppSizeFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_virus_scan_engine, "method 'onCopyVirusBlackDB'");
    scanEngineView = view;
    // The description string passed above names the fragment method that this click is meant for.
    view.setOnClickListener(new ScanButtonClickListener(target));
    view = Utils.findRequiredView(source, R.id.button_virus_system_info, "method 'onCopySystemInfoDB'");
    systemInfoView = view;
    view.setOnClickListener(new SystemInfoClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TestInternalAppSizeFragment target = this.target;
    // target is null only after an earlier unbind, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    scanEngineView.setOnClickListener(null);
    scanEngineView = null;
    systemInfoView.setOnClickListener(null);
    systemInfoView = null;
  }
}
