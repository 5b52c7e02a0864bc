/*
 * Lets a ScanLog's write loop start on another thread by running it from run.
 */
package app.media2;

import com.lantavia.scanner.ScanLog;

public final class ScanLogRunnable implements Runnable
{
    public final ScanLog log;

    public ScanLogRunnable(ScanLog scanLog)
    {
        this.log = scanLog;
    }

    @Override
    public void run()
    {
        ScanLog.runWriteLoop(log);
    }
}
