package virusinfo;

import app.virus.report.VirusLogReporter;
import statistics.StatisticsManager;

/**
 * Sends the stored virus detection logs through the statistics sender, off the calling thread.
 */
public final class VirusInfoSender {

    public static void sendAsync() {
        StatisticsManager.INSTANCE.requestSend(VirusLogReporter.INSTANCE);
    }
}
