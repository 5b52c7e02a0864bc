package lib.app.base.report.sender;

import android.content.Context;

import org.acra.collector.CrashReportData;
import org.acra.config.ACRAConfiguration;
import org.acra.sender.EmailIntentSender;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;

/**
 * Keeps the report in a log file and then offers it by e-mail to the configured address.
 */
public class EmailLogReportSender implements ReportSender {
    private final WriteFileReportSender fileSender;
    private final EmailIntentSender emailSender;

    public EmailLogReportSender(Context context, ACRAConfiguration config) {
        this.fileSender = new WriteFileReportSender(context);
        this.emailSender = new EmailIntentSender(config);
    }

    @Override
    public void send(Context context, CrashReportData errorContent) throws ReportSenderException {
        fileSender.send(context, errorContent);
        emailSender.send(context, errorContent);
    }
}
