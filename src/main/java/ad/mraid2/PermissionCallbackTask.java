/*
 * Runs on manager.eventHandler's thread and passes the permission request to adListener with the
 * ad's id, or with an empty string when the task has no AdData.
 */
package ad.mraid2;

import com.mmc.man.data.AdData;

public final class PermissionCallbackTask implements Runnable {
    public final PermissionTask task;

    public PermissionCallbackTask(PermissionTask aTask) {
        this.task = aTask;
    }

    @Override
    public final void run() {
        AdData localData = task.data;

        if (localData != null) {
            task.manager.adListener.onPermissionSetting(this.task.target, localData.getId());
        } else {
            task.manager.adListener.onPermissionSetting(this.task.target, "");
        }
    }
}
