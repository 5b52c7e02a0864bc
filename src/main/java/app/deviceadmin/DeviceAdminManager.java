/*
 * Lazily creates one process-wide holder that records whether this app's DeviceAdminReceiver
 * component is an active device administrator. getInstance uses double-checked locking on the
 * class together with a volatile field. The first call queries DevicePolicyManager through the
 * application context and stores the answer in enabled. Later readers get that cached flag, which
 * changes only through setEnabled and is never queried again here.
 */
package app.deviceadmin;

import app.core.EventBusHolder;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.user_interface.extentions.trigger.device_admin.DeviceAdminReceiver;

public class DeviceAdminManager extends EventBusHolder {
    public boolean enabled = false;

    public static volatile DeviceAdminManager instance;

    public static DeviceAdminManager getInstance() {
        if (instance == null) {
            synchronized (DeviceAdminManager.class) {
                if(instance == null){
                    DeviceAdminManager manager = new DeviceAdminManager();
                    Context context = MainApplication.getInstance().getApplicationContext();
                    manager.setEnabled(manager.isActiveAdmin(context));
                    // Publishes the manager only after its flag is set, so through the volatile
                    // field no thread sees an instance whose enabled value was not yet filled in.
                    instance = manager;
                }
            }
        }

        return instance;
    }

    private DeviceAdminManager() {
        super(false);
    }

    /**
     * 디바이스 기기 관리자 권한 체크
     *
     * @param context
     * @return boolean
     */
    public boolean isActiveAdmin(Context context) {
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName cn = new ComponentName(context, DeviceAdminReceiver.class);

        // Checks the same component that the receiver class declares, so the result is true only
        // while that receiver is active.
        return dpm.isAdminActive(cn);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
