/*
 * Binds the fragment's RecyclerView field and attaches click listeners to its refresh, update and
 * three tab views. Unbind detaches the listeners and drops every reference.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

/**
 * Each instance binds one view tree once. After unbind, a second unbind throws.
 */
@SuppressWarnings("unused") public class IssueMatchedStringTestPageFragment_ViewBinding implements Unbinder {
  public IssueMatchedStringTestPageFragment target;

  public View viewRefresh;

  public View viewUpdate;

  public View viewPrimaryMain;

  public View viewSemiFinish;

  public View viewNotification;

  @UiThread
  public IssueMatchedStringTestPageFragment_ViewBinding(IssueMatchedStringTestPageFragment target,
      View source) {
    this.target = target;

    View view;
    // The RecyclerView is bound first. Any missing id here or below throws, and binding stops at
    // that point.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // One local is reused for each lookup. Every view is also saved in a field so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.refresh_button, "method 'onRefresh'");
    viewRefresh = view;
    view.setOnClickListener(new RefreshListener(target));
    view = Utils.findRequiredView(source, R.id.update_button, "method 'onUpdate'");
    viewUpdate = view;
    view.setOnClickListener(new UpdateListener(target));
    view = Utils.findRequiredView(source, R.id.primary_main, "method 'onPrimaryMain'");
    viewPrimaryMain = view;
    view.setOnClickListener(new PrimaryMainListener(target));
    view = Utils.findRequiredView(source, R.id.semi_finish, "method 'onSemiFinish'");
    viewSemiFinish = view;
    view.setOnClickListener(new SemiFinishListener(target));
    view = Utils.findRequiredView(source, R.id.notification, "method 'onNotification'");
    viewNotification = view;
    view.setOnClickListener(new NotificationListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueMatchedStringTestPageFragment target = this.target;
    // Target doubles as the bound flag. It is nulled before cleanup, so a repeated call fails
    // here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listeners stops these views from calling into the fragment once it is unbound.
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewPrimaryMain.setOnClickListener(null);
    viewPrimaryMain = null;
    viewSemiFinish.setOnClickListener(null);
    viewSemiFinish = null;
    viewNotification.setOnClickListener(null);
    viewNotification = null;
  }
}
