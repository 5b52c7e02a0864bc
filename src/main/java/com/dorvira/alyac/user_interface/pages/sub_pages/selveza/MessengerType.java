package com.dorvira.alyac.user_interface.pages.sub_pages.selveza;

import com.dorvira.alyac.event.Event;

import app.dialog.action.BaseRequestDialog;

/**
 * Answer of the failed-analysis dialog of a detected-message row: retry opens the analysis request
 * dialog for the row's record again.
 */
public final class MessengerType extends BaseRequestDialog {
    public final SelvezaDetectedHistoryFragment.SelvezaDetectedItem.ViewHolder holder;

    public MessengerType(SelvezaDetectedHistoryFragment.SelvezaDetectedItem.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);
        holder.showAnalysisRequestDialog(holder.boundModel.id);
    }
}
