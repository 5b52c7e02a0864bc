/*
 * Binds a HistoryModifyPageFragment's view tree to the fragment, and undoes that binding later.
 * The constructor looks up 21 views by id in the given source view. It stores the stress-test view
 * in the fragment's mSelvezaStressTextView Button field, and it gives every view a click listener
 * built around the fragment. Each of those views is also kept in a field of this binding, so that
 * unbind can detach the listeners and drop all references. Construct the binding once for a view
 * tree and call unbind at most once afterwards.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

/**
 * An instance cannot be rebound. After unbind, target stays null and every view field is null, so
 * a new binding has to be constructed for a new view tree.
 */
@SuppressWarnings("unused") public class HistoryModifyPageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind. Unbind uses null here as its marker that the
   * bindings are already cleared.
   */
  public HistoryModifyPageFragment target;

  /**
   * Each View field from here down keeps one clicked view, so that unbind can remove its listener
   * without looking the id up again. All of them are null after unbind.
   */
  public View viewSelvezaStressTest;

  public View viewCreateDummy;

  public View viewDbRefresh;

  public View viewLastVirusScanHistory;

  public View viewLastFileCleanHistory;

  public View viewLastBatteryOptimizeHistory;

  public View viewAddSpamBlockedHistory;

  public View viewAddSelvezaDangerHistory;

  public View viewAddSelvezaWarningHistory;

  public View viewAddSelvezaApk;

  public View viewAddSelvezaHtml;

  public View viewAddSelvezaDocument;

  public View viewAddSelvezaZip;

  public View viewAddSelvezaOther;

  public View viewAddSelvezaVideo;

  public View viewAddSelvezaWarningList;

  public View viewAddSelvezaClear;

  public View viewAddSelvezaRequestAnalysisResult;

  public View viewUpdateTermOfService;

  public View viewResetCoachmark;

  public View viewResetIntro;

  @UiThread
  public HistoryModifyPageFragment_ViewBinding(HistoryModifyPageFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the Button field and the click handler, because both are bound to the
    // same id. The description string names both, and Utils puts it into the exception it throws
    // when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.add_selveza_stress_test, "field 'mSelvezaStressTextView' and method 'onSelvezaStressAnalysis'");
    // castView checks that the found view is a Button. If it is not, binding fails right here,
    // rather than with a ClassCastException later when the fragment uses the field.
    target.mSelvezaStressTextView = Utils.castView(view, R.id.add_selveza_stress_test, "field 'mSelvezaStressTextView'", Button.class);
    viewSelvezaStressTest = view;
    // The listener holds the fragment. The view therefore keeps the fragment reachable until
    // unbind clears the listener.
    view.setOnClickListener(new SelvezaStressAnalysisListener(target));
    // The remaining views get only a click handler and no fragment field. Each view is stored
    // straight into its own field, then given a listener built around the target. A missing id
    // stops the constructor with an exception, which leaves every later view unbound.
    viewCreateDummy = Utils.findRequiredView(source, R.id.create_dummy, "method 'onCreateDummy'");
    viewCreateDummy.setOnClickListener(new CreateDummyListener(target));
    viewDbRefresh = Utils.findRequiredView(source, R.id.db_refresh, "method 'onDbRefresh'");
    viewDbRefresh.setOnClickListener(new DbRefreshListener(target));
    viewLastVirusScanHistory = Utils.findRequiredView(source, R.id.last_virus_scan_history, "method 'onModifyVirusScanHistory'");
    viewLastVirusScanHistory.setOnClickListener(new ModifyVirusScanHistoryListener(target));
    viewLastFileCleanHistory = Utils.findRequiredView(source, R.id.last_file_clean_history, "method 'onModifyFileCleanHistory'");
    viewLastFileCleanHistory.setOnClickListener(new ModifyFileCleanHistoryListener(target));
    viewLastBatteryOptimizeHistory = Utils.findRequiredView(source, R.id.last_battery_optimize_history, "method 'onModifyBatteryOptimizHistory'");
    viewLastBatteryOptimizeHistory.setOnClickListener(new ModifyBatteryOptimizeHistoryListener(target));
    viewAddSpamBlockedHistory = Utils.findRequiredView(source, R.id.add_spam_blocked_history, "method 'onAddSpamBlockedHistory'");
    viewAddSpamBlockedHistory.setOnClickListener(new AddSpamBlockedHistoryListener(target));
    viewAddSelvezaDangerHistory = Utils.findRequiredView(source, R.id.add_selveza_danger_history, "method 'onAddSelvezaHistory'");
    viewAddSelvezaDangerHistory.setOnClickListener(new AddSelvezaHistoryListener(target));
    viewAddSelvezaWarningHistory = Utils.findRequiredView(source, R.id.add_selveza_warning_history, "method 'onAddSelvezaAnalysisHistory'");
    viewAddSelvezaWarningHistory.setOnClickListener(new AddSelvezaAnalysisHistoryListener(target));
    viewAddSelvezaApk = Utils.findRequiredView(source, R.id.add_selveza_apk, "method 'onAddSelvezaAPK'");
    viewAddSelvezaApk.setOnClickListener(new AddSelvezaApkListener(target));
    viewAddSelvezaHtml = Utils.findRequiredView(source, R.id.add_selveza_html, "method 'onAddSelvezaHtml'");
    viewAddSelvezaHtml.setOnClickListener(new AddSelvezaHtmlListener(target));
    viewAddSelvezaDocument = Utils.findRequiredView(source, R.id.add_selveza_document, "method 'onAddSelvezaDocuemnt'");
    viewAddSelvezaDocument.setOnClickListener(new AddSelvezaDocumentListener(target));
    viewAddSelvezaZip = Utils.findRequiredView(source, R.id.add_selveza_zip, "method 'onAddSelvezaZip'");
    viewAddSelvezaZip.setOnClickListener(new AddSelvezaZipListener(target));
    viewAddSelvezaOther = Utils.findRequiredView(source, R.id.add_selveza_other, "method 'onAddSelvezaOther'");
    viewAddSelvezaOther.setOnClickListener(new AddSelvezaOtherListener(target));
    viewAddSelvezaVideo = Utils.findRequiredView(source, R.id.add_selveza_video, "method 'onAddSelvezaVideo'");
    viewAddSelvezaVideo.setOnClickListener(new AddSelvezaVideoListener(target));
    viewAddSelvezaWarningList = Utils.findRequiredView(source, R.id.add_selveza_warning_list, "method 'onAddWarningTest'");
    viewAddSelvezaWarningList.setOnClickListener(new AddWarningTestListener(target));
    viewAddSelvezaClear = Utils.findRequiredView(source, R.id.add_selveza_clear, "method 'onClearWarningTest'");
    viewAddSelvezaClear.setOnClickListener(new ClearWarningTestListener(target));
    viewAddSelvezaRequestAnalysisResult = Utils.findRequiredView(source, R.id.add_selveza_request_analysis_result, "method 'onAddSelvezaAnalysisCheck'");
    viewAddSelvezaRequestAnalysisResult.setOnClickListener(new AddSelvezaAnalysisCheckListener(target));
    viewUpdateTermOfService = Utils.findRequiredView(source, R.id.update_term_of_service, "method 'onUpdateTermOfService'");
    viewUpdateTermOfService.setOnClickListener(new UpdateTermOfServiceListener(target));
    viewResetCoachmark = Utils.findRequiredView(source, R.id.reset_coachmark, "method 'onResetCoachmark'");
    viewResetCoachmark.setOnClickListener(new ResetCoachmarkListener(target));
    viewResetIntro = Utils.findRequiredView(source, R.id.reset_intro, "method 'onResetIntro'");
    viewResetIntro.setOnClickListener(new ResetIntroListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fragment's field be cleared below, after this.target has been set to
    // null.
    HistoryModifyPageFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before any other cleanup marks the binding as cleared, so a repeated call
    // fails at the check above.
    this.target = null;

    // This is the only fragment field the binding sets, so it is the only one reset here.
    target.mSelvezaStressTextView = null;

    // Each listener is removed before its field is dropped. Views that outlive the binding then
    // stop calling into the fragment through these listeners.
    viewSelvezaStressTest.setOnClickListener(null);
    viewSelvezaStressTest = null;
    viewCreateDummy.setOnClickListener(null);
    viewCreateDummy = null;
    viewDbRefresh.setOnClickListener(null);
    viewDbRefresh = null;
    viewLastVirusScanHistory.setOnClickListener(null);
    viewLastVirusScanHistory = null;
    viewLastFileCleanHistory.setOnClickListener(null);
    viewLastFileCleanHistory = null;
    viewLastBatteryOptimizeHistory.setOnClickListener(null);
    viewLastBatteryOptimizeHistory = null;
    viewAddSpamBlockedHistory.setOnClickListener(null);
    viewAddSpamBlockedHistory = null;
    viewAddSelvezaDangerHistory.setOnClickListener(null);
    viewAddSelvezaDangerHistory = null;
    viewAddSelvezaWarningHistory.setOnClickListener(null);
    viewAddSelvezaWarningHistory = null;
    viewAddSelvezaApk.setOnClickListener(null);
    viewAddSelvezaApk = null;
    viewAddSelvezaHtml.setOnClickListener(null);
    viewAddSelvezaHtml = null;
    viewAddSelvezaDocument.setOnClickListener(null);
    viewAddSelvezaDocument = null;
    viewAddSelvezaZip.setOnClickListener(null);
    viewAddSelvezaZip = null;
    viewAddSelvezaOther.setOnClickListener(null);
    viewAddSelvezaOther = null;
    viewAddSelvezaVideo.setOnClickListener(null);
    viewAddSelvezaVideo = null;
    viewAddSelvezaWarningList.setOnClickListener(null);
    viewAddSelvezaWarningList = null;
    viewAddSelvezaClear.setOnClickListener(null);
    viewAddSelvezaClear = null;
    viewAddSelvezaRequestAnalysisResult.setOnClickListener(null);
    viewAddSelvezaRequestAnalysisResult = null;
    viewUpdateTermOfService.setOnClickListener(null);
    viewUpdateTermOfService = null;
    viewResetCoachmark.setOnClickListener(null);
    viewResetCoachmark = null;
    viewResetIntro.setOnClickListener(null);
    viewResetIntro = null;
  }
}
