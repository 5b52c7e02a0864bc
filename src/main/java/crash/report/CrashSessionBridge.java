package crash.report;

import androidx.annotation.NonNull;

import crash.model.SessionData;

/**
 * Bridge interface for interacting with native crash components.
 *
 * @see SessionFileProvider
 */
public interface CrashSessionBridge {

  /**
   * Returns a {@link SessionFileProvider} for accessing crash-related files.
   *
   * @param sessionId The session ID to get files for
   * @return A provider for accessing session files
   */
  @NonNull
  SessionFileProvider getSessionFileProvider(@NonNull String sessionId);

  /**
   * Checks if crash data exists for the specified session.
   *
   * @param sessionId The session ID to check
   * @return true if crash data exists for the session, false otherwise
   */
  boolean hasCrashDataForSession(@NonNull String sessionId);

  /**
   * Checks if crash data exists for the current session.
   *
   * @return true if crash data exists for the current session, false otherwise
   */
  boolean hasCrashDataForCurrentSession();

  /**
   * Prepares the native crash detection system for a new session.
   *
   * @param sessionId The unique identifier for the session
   */
  void prepareNativeSession(
      @NonNull String sessionId,
      @NonNull String appVersionName,
      long sessionStartTime,
      @NonNull SessionData settingsData);
}
