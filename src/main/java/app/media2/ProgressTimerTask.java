/*
 * Each time the timer fires, posts work to the ProgressTimer's handler, so progress handling runs
 * on that handler's thread instead of the timer thread.
 */
package app.media2;

import android.os.Handler;

import com.lantavia.scanner.ProgressTimer;

import java.util.TimerTask;

public final class ProgressTimerTask extends TimerTask
{
    public final ProgressTimer timer;

    public ProgressTimerTask(ProgressTimer progressTimer)
    {
        this.timer = progressTimer;
    }

    @Override
    public void run()
    {
        Handler handler = ProgressTimer.getTimerHandler(timer);
        handler.post(new com.lantavia.scanner.ProgressTimerTask(this));
    }
}
