package com.dorvira.alyac.user_interface.pages.sub_pages.selveza;

import com.dorvira.alyac.event.Event;

import app.dialog.action.BaseRequestDialog;

/**
 * Answer of the failed-analysis dialog of the detail page: retry sends the record for analysis
 * again.
 */
public final class SelvezaAnalysisRetryAction extends BaseRequestDialog {
    public final SelvezaDetectedHistoryDetailsPageFragment fragment;

    public SelvezaAnalysisRetryAction(SelvezaDetectedHistoryDetailsPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);
        fragment.sendReport();
    }
}
