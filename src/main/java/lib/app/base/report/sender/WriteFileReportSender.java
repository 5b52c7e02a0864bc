package lib.app.base.report.sender;

import android.content.Context;

import org.acra.collector.CrashReportData;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes each crash report as JSON into its own file under the app's files/crash_reports folder.
 */
public class WriteFileReportSender implements ReportSender {
    private final Context context;

    public WriteFileReportSender(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void send(Context context, CrashReportData errorContent) throws ReportSenderException {
        File folder = new File(this.context.getFilesDir(), "crash_reports");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new ReportSenderException("Cannot create " + folder);
        }
        File file = new File(folder, "report_" + System.currentTimeMillis() + ".json");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(errorContent.toJSON().toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new ReportSenderException("Cannot write " + file, e);
        }
    }
}
