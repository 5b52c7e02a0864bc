/*
 * Generated ButterKnife binding for TestFloatingFragment. The constructor finds nine required
 * buttons in the view and attaches listeners built with the fragment; two of the buttons get both
 * a click and a long-click listener. unbind detaches everything once. Field names do not follow
 * the view ids: for example, view2 holds R.id.button and view3 holds button_app_evaluation, so
 * match fields by the lookup in the constructor.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class TestFloatingFragment_ViewBinding implements Unbinder {
    /**
     * Fragment every listener was built with; unbind clears it first and treats null as already
     * unbound.
     */
    public TestFloatingFragment target;

    public View view2;

    public View viewFirstScan;

    public View viewMemoryIssue;

    public View view4;

    public View view5;

    public View viewDbUpdate;

    public View viewRefreshOngoing;

    public View viewTermOfServiceUpdate;

    public View view3;

    /**
     * The lookups throw if any of the nine ids is missing from source, so construction fails as a
     * whole instead of binding only some buttons.
     */
    @UiThread
    public TestFloatingFragment_ViewBinding(TestFloatingFragment target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.button, "method 'onClickAppInstalled'");
        view2 = view;
        view.setOnClickListener(new AppInstalledClickListener(target));
        // The description names both methods because this one view carries both the click and the
        // long-click listener; the text appears only in the error thrown if the id is missing.
        view = Utils.findRequiredView(source, R.id.button2, "method 'onClickFirstScan' and method 'onLongClickFirstScanInvalidate'");
        viewFirstScan = view;
        view.setOnClickListener(new FirstScanClickListener(target));
        view.setOnLongClickListener(new FirstScanLongClickListener(target));
        view = Utils.findRequiredView(source, R.id.button3, "method 'onClickMemoryIssue'");
        viewMemoryIssue = view;
        view.setOnClickListener(new MemoryIssueClickListener(target));
        view = Utils.findRequiredView(source, R.id.button4, "method 'onClickScanning'");
        view4 = view;
        view.setOnClickListener(new ScanningClickListener(target));
        view = Utils.findRequiredView(source, R.id.button5, "method 'onClickScanResult'");
        view5 = view;
        view.setOnClickListener(new ScanResultClickListener(target));
        view = Utils.findRequiredView(source, R.id.button_db_update, "method 'onVirusDBUpdate'");
        viewDbUpdate = view;
        view.setOnClickListener(new VirusDbUpdateClickListener(target));
        view = Utils.findRequiredView(source, R.id.button_refresh_ongoing, "method 'onRefreshOngoing'");
        viewRefreshOngoing = view;
        view.setOnClickListener(new RefreshOngoingClickListener(target));
        view = Utils.findRequiredView(source, R.id.button_term_of_service_update, "method 'onTermOfServiceUpdate'");
        viewTermOfServiceUpdate = view;
        view.setOnClickListener(new TermOfServiceUpdateClickListener(target));
        view = Utils.findRequiredView(source, R.id.button_app_evaluation, "method 'onAppEvaluation' and method 'onLongClickAppEvaluation'");
        view3 = view;
        view.setOnClickListener(new AppEvaluationClickListener(target));
        view.setOnLongClickListener(new AppEvaluationLongClickListener(target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TestFloatingFragment target = this.target;
        // Throws on a repeated call, so unbind must run exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        view2.setOnClickListener(null);
        view2 = null;
        // Views that were given two listeners have both cleared, so neither listener keeps a
        // reference to the fragment after unbind.
        viewFirstScan.setOnClickListener(null);
        viewFirstScan.setOnLongClickListener(null);
        viewFirstScan = null;
        viewMemoryIssue.setOnClickListener(null);
        viewMemoryIssue = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        viewDbUpdate.setOnClickListener(null);
        viewDbUpdate = null;
        viewRefreshOngoing.setOnClickListener(null);
        viewRefreshOngoing = null;
        viewTermOfServiceUpdate.setOnClickListener(null);
        viewTermOfServiceUpdate = null;
        view3.setOnClickListener(null);
        view3.setOnLongClickListener(null);
        view3 = null;
    }
}
