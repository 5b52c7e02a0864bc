/*
 * Gives ACRA a new EmailLogReportSender, built from the context and configuration, on every create
 * call.
 */
package com.dorvira.alyac.helper.acra;

import lib.app.base.report.sender.EmailLogReportSender;

import android.content.Context;

import org.acra.config.ACRAConfiguration;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderFactory;

public final class EmailIntentWithLogFileSenderFactory implements ReportSenderFactory {

    @Override
    public ReportSender create(Context context, ACRAConfiguration config) {
        return new EmailLogReportSender(context, config);
    }
}
