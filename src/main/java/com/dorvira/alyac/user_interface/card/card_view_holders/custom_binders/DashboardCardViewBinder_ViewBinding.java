package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

/**
 * Binds the dashboard card's views and view lists, and its body and four summary clicks, from one
 * view tree; unbind releases them and removes the click listeners.
 */
public class DashboardCardViewBinder_ViewBinding implements Unbinder {
  public DashboardCardViewBinder target;

  public View viewLayoutDashboardBody;
  public View viewLayoutAntivirusSummary;
  public View viewLayoutBatterySummary;
  public View viewLayoutFileCleanSummary;
  public View viewLayoutMemorySummary;

  public DashboardCardViewBinder_ViewBinding(final DashboardCardViewBinder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_dashboard_body, "field 'layoutDashboardBody' and method 'onClickMainBody'");
    target.layoutDashboardBody = view;
    viewLayoutDashboardBody = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMainBody(p0);
      }
    });
    target.imageViewMainItem = Utils.findRequiredViewAsType(source, R.id.image_view_dashboard_main_item, "field 'imageViewMainItem'", ImageView.class);
    target.alyacScoreTextView = Utils.findRequiredViewAsType(source, R.id.text_view_alyac_score, "field 'alyacScoreTextView'", TextView.class);
    target.antivirusTextView = Utils.findRequiredViewAsType(source, R.id.text_view_antivirus_info, "field 'antivirusTextView'", TextView.class);
    target.batteryTextView = Utils.findRequiredViewAsType(source, R.id.text_view_battery_info, "field 'batteryTextView'", TextView.class);
    target.fileCleanTextView = Utils.findRequiredViewAsType(source, R.id.text_view_file_clean_info, "field 'fileCleanTextView'", TextView.class);
    target.memoryTextView = Utils.findRequiredViewAsType(source, R.id.text_view_memory_info, "field 'memoryTextView'", TextView.class);
    target.imageViewExclamation = Utils.findRequiredViewAsType(source, R.id.image_view_exclamation, "field 'imageViewExclamation'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.text_view_dashboard_main_status, "field 'status'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_view_dashboard_main_title, "field 'title'", TextView.class);
    target.buttonTextView = Utils.findRequiredViewAsType(source, R.id.text_view_dashboard_main_button, "field 'buttonTextView'", TextView.class);
    target.summaryLoadingView = Utils.findRequiredView(source, R.id.dashboard_summary_loading_layout, "field 'summaryLoadingView'");
    target.summary = Utils.findRequiredViewAsType(source, R.id.text_view_dashboard_main_summary, "field 'summary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_antivirus_summary, "method 'onClickSummaryButton'");
    viewLayoutAntivirusSummary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSummaryButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_battery_summary, "method 'onClickSummaryButton'");
    viewLayoutBatterySummary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSummaryButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_file_clean_summary, "method 'onClickSummaryButton'");
    viewLayoutFileCleanSummary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSummaryButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_memory_summary, "method 'onClickSummaryButton'");
    viewLayoutMemorySummary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSummaryButton(p0);
      }
    });
    target.infoTextViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.text_view_antivirus_info, "field 'infoTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text_view_battery_info, "field 'infoTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text_view_file_clean_info, "field 'infoTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text_view_memory_info, "field 'infoTextViews'", TextView.class));
    target.issueDotImageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.image_view_antivirus_info_dot, "field 'issueDotImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_view_battery_info_dot, "field 'issueDotImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_view_file_clean_info_dot, "field 'issueDotImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_view_memory_info_dot, "field 'issueDotImageViews'", ImageView.class));
  }

  @Override
  public void unbind() {
    DashboardCardViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutDashboardBody = null;
    target.imageViewMainItem = null;
    target.alyacScoreTextView = null;
    target.antivirusTextView = null;
    target.batteryTextView = null;
    target.fileCleanTextView = null;
    target.memoryTextView = null;
    target.imageViewExclamation = null;
    target.status = null;
    target.title = null;
    target.buttonTextView = null;
    target.summaryLoadingView = null;
    target.summary = null;
    target.infoTextViews = null;
    target.issueDotImageViews = null;

    viewLayoutDashboardBody.setOnClickListener(null);
    viewLayoutDashboardBody = null;
    viewLayoutAntivirusSummary.setOnClickListener(null);
    viewLayoutAntivirusSummary = null;
    viewLayoutBatterySummary.setOnClickListener(null);
    viewLayoutBatterySummary = null;
    viewLayoutFileCleanSummary.setOnClickListener(null);
    viewLayoutFileCleanSummary = null;
    viewLayoutMemorySummary.setOnClickListener(null);
    viewLayoutMemorySummary = null;
  }
}
