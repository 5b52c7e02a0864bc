// Stand-in for Firebase Performance Monitoring, which Maven Central doesn't serve: a performance session (it carries nothing here).
package com.google.firebase.perf.session;

public class PerfSession {
}
