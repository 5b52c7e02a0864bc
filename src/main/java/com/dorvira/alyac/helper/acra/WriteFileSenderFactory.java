/*
 * Gives ACRA a new WriteFileReportSender on every create call; only the context is passed on and
 * the configuration argument is ignored.
 */
package com.dorvira.alyac.helper.acra;

import lib.app.base.report.sender.WriteFileReportSender;

import android.content.Context;

import org.acra.config.ACRAConfiguration;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderFactory;

public final class WriteFileSenderFactory implements ReportSenderFactory {
    @Override
    public ReportSender create(Context context, ACRAConfiguration config) {
        return new WriteFileReportSender(context);
    }
}
