/*
 * Runs one of three startup chores picked by kind: 3 hands a kind-4 instance to a new background
 * executor, 4 writes the app's baseline profile through ProfileInstaller, and any other kind shows
 * a long toast asking for an update. Posting kind 3 therefore moves the profile write off the
 * calling thread.
 */
package app.callbacks2;

import android.content.Context;
import android.widget.Toast;

import androidx.profileinstaller.ProfileInstaller;

import com.dorvira.alyac.R;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;


public final class StartupRunnable implements Runnable {

    public final int kind;
    public final Context context;

    public StartupRunnable(Context context, int i) {
        kind = i;
        this.context = context;
    }

    @Override
    public final void run() {
        final Context context = this.context;
        switch (kind) {
            case 3:
                // Core size 0, a maximum of one thread and a 0 ms keep-alive mean a single worker
                // runs the task and then ends once it is idle, without a shutdown call.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new StartupRunnable(context, 4));
                return;
            case 4:
                ProfileInstaller.writeProfile(context);
                return;
            default:
                // Toast.makeText needs a thread with a Looper, so this
                // kind must run on one.
                Toast.makeText(context, context.getString(R.string.toast_message_need_update), Toast.LENGTH_LONG).show();
        }
    }

}
