/*
 * Runs a zip removal on a background thread named "Zip4j". run passes the stored model, params and
 * monitor to initRemoveZipFile and then calls endProgressMonitorSuccess on the same monitor. A
 * ZipException skips that success call and is swallowed, so the thread ends without reporting it.
 */
package dravelia;

import net.lingala.zip4j.exception.ZipException;

public final class RemoveZipFileThread extends Thread {
    public final ZipFileOps $remover;
    public final ln0.m $zipModel;
    public final ln0.g_2 $params;
    public final mn0.a_2 $progressMonitor;

    public RemoveZipFileThread(ZipFileOps remover, ln0.m zipModel, ln0.g_2 params, mn0.a_2 progressMonitor) {
        super("Zip4j");
        this.$remover = remover;
        this.$zipModel = zipModel;
        this.$params = params;
        this.$progressMonitor = progressMonitor;
    }

    @Override
    public void run() {
        mn0.a_2 progressMonitor = this.$progressMonitor;

        try {
            this.$remover.initRemoveZipFile(this.$zipModel, this.$params, progressMonitor);
            progressMonitor.endProgressMonitorSuccess();
        } catch (ZipException error) {
            // exception ignored
        }

    }
}
