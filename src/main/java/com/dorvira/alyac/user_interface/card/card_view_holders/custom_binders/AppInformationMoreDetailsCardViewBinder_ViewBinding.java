/*
 * Connects each view field of AppInformationMoreDetailsCardViewBinder to the view with the
 * matching id under source, and wires the details button to a listener that holds the target. The
 * constructor fails through findRequiredViewAsType or findRequiredView when a required view is
 * absent; the quoted description names the field or method in that error. unbind reverses the work
 * exactly once: it nulls the target's view fields, detaches the button listener and drops both
 * references.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;


public class AppInformationMoreDetailsCardViewBinder_ViewBinding implements Unbinder {
  public AppInformationMoreDetailsCardViewBinder target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  public View applicationDetailButton;

  @UiThread
  public AppInformationMoreDetailsCardViewBinder_ViewBinding(
      final AppInformationMoreDetailsCardViewBinder target, View source) {
    this.target = target;

    View view;
    target.mTextViewIsDefaultApp = Utils.findRequiredViewAsType(source, R.id.text_view_default_app_enabled, "field 'mTextViewIsDefaultApp'", TextView.class);
    target.mTextviewNetworkDataUsageTitle = Utils.findRequiredViewAsType(source, R.id.text_view_network_data_usage_title, "field 'mTextviewNetworkDataUsageTitle'", TextView.class);
    target.mTextViewInstalledDate = Utils.findRequiredViewAsType(source, R.id.text_view_installed_date, "field 'mTextViewInstalledDate'", TextView.class);
    target.mTextViewLastRunDate = Utils.findRequiredViewAsType(source, R.id.text_view_last_run_date, "field 'mTextViewLastRunDate'", TextView.class);
    target.mTextViewNetworkDataUsage = Utils.findRequiredViewAsType(source, R.id.text_view_network_data_usage, "field 'mTextViewNetworkDataUsage'", TextView.class);
    target.mTextViewEnabledPermissionCount = Utils.findRequiredViewAsType(source, R.id.text_view_enabled_permission_count, "field 'mTextViewEnabledPermissionCount'", TextView.class);
    target.mTextViewEnabledPermissionList = Utils.findRequiredViewAsType(source, R.id.text_view_enabled_permissions, "field 'mTextViewEnabledPermissionList'", TextView.class);
    target.mButtonExecute = Utils.findRequiredViewAsType(source, R.id.button_execute, "field 'mButtonExecute'", TextView.class);
    target.mButtonDelete = Utils.findRequiredViewAsType(source, R.id.button_delete, "field 'mButtonDelete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_application_detail, "method 'onDetailsButtonClicked'");
    applicationDetailButton = view;
    // The listener holds the target binder, so the view refers to the binder until unbind clears
    // the listener.
    view.setOnClickListener(new DetailsButtonListener(
      target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AppInformationMoreDetailsCardViewBinder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewIsDefaultApp = null;
    target.mTextviewNetworkDataUsageTitle = null;
    target.mTextViewInstalledDate = null;
    target.mTextViewLastRunDate = null;
    target.mTextViewNetworkDataUsage = null;
    target.mTextViewEnabledPermissionCount = null;
    target.mTextViewEnabledPermissionList = null;
    target.mButtonExecute = null;
    target.mButtonDelete = null;

    // Clearing the listener breaks the link from the view back to the binder before the field is
    // dropped.
    applicationDetailButton.setOnClickListener(null);
    applicationDetailButton = null;
  }
}
