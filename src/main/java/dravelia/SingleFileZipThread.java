/*
 * Runs the static ZipFileOps.removeFile for a single file of the given zip model on a background
 * thread named "Zip4j", passing the monitor along. Any ZipException ends the thread silently, and
 * no success call is made on the monitor here.
 */
package dravelia;

import java.io.File;

import net.lingala.zip4j.exception.ZipException;

public final class SingleFileZipThread extends Thread {
    public final ln0.m $zipModel;
    public final File $file;
    public final mn0.a_2 $progressMonitor;

    public SingleFileZipThread(ZipFileOps remover, ln0.m zipModel, File file, mn0.a_2 progressMonitor) {
        super("Zip4j");
        this.$zipModel = zipModel;
        this.$file = file;
        this.$progressMonitor = progressMonitor;
    }

    @Override
    public void run() {
        try {
            ZipFileOps.removeFile(this.$zipModel, this.$file, this.$progressMonitor);
        } catch (ZipException error) {
            // exception ignored
        }

    }
}
