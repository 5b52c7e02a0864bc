package com.dorvira.alyac.floating;

import android.view.View;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.database.types.AYLastPackageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Send button of the report dialog. Only with the agree check selected: the reported packages are
 * marked as checked, so they are not offered again. The dialog then closes and the service stops.
 */
class ReportSendClickListener implements View.OnClickListener {
    private final DoubtAppReportService service;
    private final View agreeCheck;

    ReportSendClickListener(DoubtAppReportService service, View agreeCheck) {
        this.service = service;
        this.agreeCheck = agreeCheck;
    }

    @Override
    public void onClick(View v) {
        if (!agreeCheck.isSelected()) {
            return;
        }
        try {
            List<?> reported = service.checkTask.get();
            ArrayList<AYLastPackageInfo> lastPackages = AYApp.getInstance().getLastPackagesInfo();
            for (AYLastPackageInfo info : lastPackages) {
                if (reported.contains(info.getPackageName())) {
                    info.markChecked();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        service.removeReportView();
        service.stopSelf();
    }
}
