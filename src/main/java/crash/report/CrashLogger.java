package crash.report;

import android.util.Log;

/**
 * Logger of the crash reporting code; every message goes to logcat under one tag.
 */
public final class CrashLogger {

  public static final String TAG = "FirebaseCrashlytics";

  private static final CrashLogger LOGGER = new CrashLogger();

  public static CrashLogger getLogger() {
    return LOGGER;
  }

  public void d(String text) {
    Log.d(TAG, text);
  }

  public void w(String text) {
    Log.w(TAG, text);
  }

  public void w(String text, Throwable throwable) {
    Log.w(TAG, text, throwable);
  }
}
