/*
 * Connects TestDummyGeneratePageFragment's layout to the fragment by attaching one click listener,
 * built from the fragment, to each of seventeen buttons. Unlike the other binders, it stores no
 * views into the fragment's fields. Both construction and unbind therefore deal only with the
 * listeners and the button references kept here. unbind throws if called after a previous unbind
 * and, unlike the other binders, carries no @CallSuper.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

/**
 * Declared final, so it cannot be subclassed to bind more views; the other binders here are not
 * final.
 */
public final class TestDummyGeneratePageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind, which reads it only as a guard against a
   * second call.
   */
  public TestDummyGeneratePageFragment target;

  /**
   * Each of these seventeen fields keeps one button so unbind can remove its listener; none of
   * them is written into the fragment.
   */
  public View viewCreateDummy;

  public View viewCreateAntivirusDetectedHistory;

  public View viewCreateAntivirusOnAccessScanHistory;

  public View viewCreateAntivirusScanHistory;

  public View viewCreateAntivirusExclude;

  public View viewCreateGlobalHistory;

  public View viewCreateNotificationEvent;

  public View viewCreatePackageEvent;

  public View viewCreateScreenEvent;

  public View viewCreateWifiEvent;

  public View viewCreateWifiEventWithScan;

  public View viewCreateInnerActionEvent;

  public View viewCreateWifiFavorite;

  public View viewCreateInstalledAppEvent;

  public View viewCreateUninstalledAppEvent;

  public View viewCreateSpamEvent;

  public View viewCreateSelvezaEvent;

  @UiThread
  public TestDummyGeneratePageFragment_ViewBinding(final TestDummyGeneratePageFragment target,
      View source) {
    this.target = target;

    View view;
    // Every lookup uses findRequiredView, which throws with the quoted handler name when the id is
    // missing. A layout lacking any of these buttons therefore fails at bind time rather than at
    // the first click.
    view = Utils.findRequiredView(source, R.id.create_dummy, "method 'onCreateDummy'");
    viewCreateDummy = view;
    view.setOnClickListener(new CreateDummyClickListener(target));
    // Handler names from here on are in underscore style, as given in the descriptions; they are
    // used in the failure message.
    view = Utils.findRequiredView(source, R.id.create_antivirus_detected_history, "method 'on_create_antivirus_detected_history'");
    viewCreateAntivirusDetectedHistory = view;
    view.setOnClickListener(new CreateAntivirusDetectedHistoryClickListener(target));
    view = Utils.findRequiredView(source, R.id.create_antivirus_on_access_scan_history, "method 'on_create_antivirus_on_access_scan_history'");
    viewCreateAntivirusOnAccessScanHistory = view;
    view.setOnClickListener(new CreateAntivirusOnAccessScanHistoryClickListener(target));
    view = Utils.findRequiredView(source, R.id.create_antivirus_scan_history, "method 'on_create_antivirus_scan_history'");
    viewCreateAntivirusScanHistory = view;
    view.setOnClickListener(new CreateAntivirusScanHistoryClickListener(target));
    view = Utils.findRequiredView(source, R.id.create_antivirus_exclude, "method 'on_create_antivirus_exclude'");
    viewCreateAntivirusExclude = view;
    view.setOnClickListener(new CreateAntivirusExcludeClickListener(target));
    view = Utils.findRequiredView(source, R.id.create_global_history, "method 'on_create_global_history'");
    viewCreateGlobalHistory = view;
    view.setOnClickListener(new CreateGlobalHistoryClickListener(target));
    view = Utils.findRequiredView(source, R.id.create_notification_event, "method 'on_create_notification_event'");
    viewCreateNotificationEvent = view;
    view.setOnClickListener(new CreateNotificationEventClickListener(target));
    view = Utils.findRequiredView(source, R.id.create_package_event, "method 'on_create_package_event'");
    viewCreatePackageEvent = view;
    view.setOnClickListener(new CreatePackageEventClickListener(target));
    view = Utils.findRequiredView(source, R.id.create_screen_event, "method 'on_create_screen_event'");
    viewCreateScreenEvent = view;
    view.setOnClickListener(new CreateScreenEventClickListener(target));
    view = Utils.findRequiredView(source, R.id.create_wifi_event, "method 'on_create_wifi_event'");
    viewCreateWifiEvent = view;
    view.setOnClickListener(new CreateWifiEventClickListener(target));
    view = Utils.findRequiredView(source, R.id.create_wifi_event_with_scan, "method 'on_create_wifi_event_with_scan'");
    viewCreateWifiEventWithScan = view;
    view.setOnClickListener(new CreateWifiEventWithScanClickListener(target));
    view = Utils.findRequiredView(source, R.id.create_inner_action_event, "method 'on_create_inner_action_event'");
    viewCreateInnerActionEvent = view;
    view.setOnClickListener(new CreateInnerActionEventClickListener(target));
    view = Utils.findRequiredView(source, R.id.create_wifi_favorite, "method 'on_create_wifi_favorite'");
    viewCreateWifiFavorite = view;
    view.setOnClickListener(new CreateWifiFavoriteClickListener(target));
    view = Utils.findRequiredView(source, R.id.create_installed_app_event, "method 'on_create_installed_app_event'");
    viewCreateInstalledAppEvent = view;
    view.setOnClickListener(new CreateInstalledAppEventClickListener(target));
    view = Utils.findRequiredView(source, R.id.create_uninstalled_app_event, "method 'on_create_uninstalled_app_event'");
    viewCreateUninstalledAppEvent = view;
    view.setOnClickListener(new CreateUninstalledAppEventClickListener(target));
    view = Utils.findRequiredView(source, R.id.create_spam_event, "method 'on_create_spam_event'");
    viewCreateSpamEvent = view;
    view.setOnClickListener(new CreateSpamEventClickListener(target));
    view = Utils.findRequiredView(source, R.id.create_selveza_event, "method 'on_create_selveza_event'");
    viewCreateSelvezaEvent = view;
    // This is the last button bound. A new button needs a field, a lookup and a listener here,
    // plus a matching removal and nulling in unbind.
    view.setOnClickListener(new CreateSelvezaEventClickListener(target));
  }

  /**
   * There is no local copy of target. It is cleared before the listeners, so a second call throws
   * at the guard instead of hitting null view fields.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed in the same order they were attached. Each removal touches only its
    // own view, so the order carries no dependency.
    viewCreateDummy.setOnClickListener(null);
    viewCreateDummy = null;
    viewCreateAntivirusDetectedHistory.setOnClickListener(null);
    viewCreateAntivirusDetectedHistory = null;
    viewCreateAntivirusOnAccessScanHistory.setOnClickListener(null);
    viewCreateAntivirusOnAccessScanHistory = null;
    viewCreateAntivirusScanHistory.setOnClickListener(null);
    viewCreateAntivirusScanHistory = null;
    viewCreateAntivirusExclude.setOnClickListener(null);
    viewCreateAntivirusExclude = null;
    viewCreateGlobalHistory.setOnClickListener(null);
    viewCreateGlobalHistory = null;
    viewCreateNotificationEvent.setOnClickListener(null);
    viewCreateNotificationEvent = null;
    viewCreatePackageEvent.setOnClickListener(null);
    viewCreatePackageEvent = null;
    viewCreateScreenEvent.setOnClickListener(null);
    viewCreateScreenEvent = null;
    viewCreateWifiEvent.setOnClickListener(null);
    viewCreateWifiEvent = null;
    viewCreateWifiEventWithScan.setOnClickListener(null);
    viewCreateWifiEventWithScan = null;
    viewCreateInnerActionEvent.setOnClickListener(null);
    viewCreateInnerActionEvent = null;
    viewCreateWifiFavorite.setOnClickListener(null);
    viewCreateWifiFavorite = null;
    viewCreateInstalledAppEvent.setOnClickListener(null);
    viewCreateInstalledAppEvent = null;
    viewCreateUninstalledAppEvent.setOnClickListener(null);
    viewCreateUninstalledAppEvent = null;
    viewCreateSpamEvent.setOnClickListener(null);
    viewCreateSpamEvent = null;
    viewCreateSelvezaEvent.setOnClickListener(null);
    viewCreateSelvezaEvent = null;
  }
}
