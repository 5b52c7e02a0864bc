/*
 * Started on its own thread by onPermissionSetting; its only work is posting a
 * PermissionCallbackTask, which reads this task's manager, data and target, to
 * manager.eventHandler.
 */
package ad.mraid2;

import com.mmc.man.data.AdData;

public final class PermissionTask implements Runnable {
    public final MraidWebView manager;

    public final AdData data;

    public final Object target;

    public PermissionTask(MraidWebView mw, AdData ad, Object inObject) {
        this.manager = mw;
        this.data = ad;
        this.target = inObject;
    }

    @Override
    public final void run() {
        this.manager.eventHandler.post(new PermissionCallbackTask(this));
    }
}
