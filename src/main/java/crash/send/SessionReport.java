package crash.send;

import java.io.File;

/**
 * A crash report file together with the id of the session it was written for.
 */
public final class SessionReport {

  private final String sessionId;
  private final File reportFile;

  public SessionReport(String sessionId, File reportFile) {
    this.sessionId = sessionId;
    this.reportFile = reportFile;
  }

  public String getSessionId() {
    return sessionId;
  }

  public File getReportFile() {
    return reportFile;
  }
}
