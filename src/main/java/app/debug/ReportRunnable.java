/*
 * Runs one Reporter step on whichever thread executes it: type 0 calls send, and any other value
 * calls collect.
 */
package app.debug;

import reporting.Reporter;

public final class ReportRunnable implements Runnable {
    public final int type;
    public final Reporter reporter;

    public ReportRunnable(Reporter reporter, int i) {
        this.type = i;
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.reporter.send();
                return;
            default:
                this.reporter.collect();
                return;
        }
    }
}
