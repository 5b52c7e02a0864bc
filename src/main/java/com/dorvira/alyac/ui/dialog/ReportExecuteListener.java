package com.dorvira.alyac.ui.dialog;

import android.content.Context;
import android.view.View;

import com.dorvira.alyac.engine.sms.Selveza;
import com.dorvira.alyac.types.AYSelvezaItem;

import app.alrito.DetectedModel;

/**
 * Report button of the detection dialog: sends the shown message for analysis in the background,
 * then closes the dialog.
 */
class ReportExecuteListener implements View.OnClickListener {
    private final NewSelvezaDialogActivity activity;

    ReportExecuteListener(NewSelvezaDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AYSelvezaItem item = activity.mSelvezaItem;
        if (item != null) {
            final Context context = activity.getApplicationContext();
            final DetectedModel model = new DetectedModel();
            model.displayPhoneNumber = item.getLabelTo();
            model.phoneNumber = item.getRealTo();
            model.expanderUrl = item.getUrl();
            model.content = item.getContent();
            model.level = (int) item.getType();
            new Thread(() -> Selveza.syncSendReport(context, model)).start();
        }
        activity.finish();
    }
}
