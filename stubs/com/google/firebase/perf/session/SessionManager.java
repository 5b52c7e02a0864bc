// Stand-in for Firebase Performance Monitoring, which Maven Central doesn't serve: the session manager (member name as its callers use it); sessions are not recorded.
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {
    /** Records the session's start: nothing is recorded here. */
    public static void a(SessionManager sessionManager, Context context, PerfSession session) {
    }
}
