// Stand-in for the vendor shared SDK's crash-reporter hook (com.bd.android.shared.crash), which Maven Central doesn't serve.
package com.bd.android.shared.crash;

/** Feeds logs and caught errors to a crash-reporting system chosen by the host app. */
public interface ICrashReporter {
    void log(String message);

    void report(Throwable throwable);
}
