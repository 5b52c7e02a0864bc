/*
 * Receives a broadcast and, instead of acting inside onReceive, posts a DispatchRunnable built
 * from the StreamVolumeManager and the constant 28 through manager.b.
 */
package app.adapters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.dispatch2.DispatchRunnable;

import com.google.android.exoplayer2.StreamVolumeManager;

public final class VolumeChangeReceiver extends BroadcastReceiver {
    public final StreamVolumeManager manager;

    public VolumeChangeReceiver(StreamVolumeManager manager){
        super();
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent){
        StreamVolumeManager manager = this.manager;
        // The context and intent are not read, so each broadcast schedules exactly one runnable.
        DispatchRunnable runnable = new DispatchRunnable(manager, 28);
        manager.b.post(runnable);
    }
}
