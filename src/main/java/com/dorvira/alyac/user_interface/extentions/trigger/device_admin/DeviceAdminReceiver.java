/*
 * Mirrors device-admin activation changes into the DeviceAdminManager singleton. Each callback
 * runs the platform behavior, stores the new enabled flag, then calls onTrigger with the manager
 * itself.
 */
package com.dorvira.alyac.user_interface.extentions.trigger.device_admin;

import android.content.Context;
import android.content.Intent;

import app.deviceadmin.DeviceAdminManager;

public class DeviceAdminReceiver extends android.app.admin.DeviceAdminReceiver {

  @Override
  public void onDisabled(Context context, Intent intent) {
    super.onDisabled(context, intent);
    // The flag is stored before onTrigger, so the trigger sees the updated state.
    DeviceAdminManager.getInstance().setEnabled(false);
    DeviceAdminManager.getInstance().onTrigger(DeviceAdminManager.getInstance());
  }


  @Override
  public void onEnabled(Context context, Intent intent) {
    super.onEnabled(context, intent);
    DeviceAdminManager.getInstance().setEnabled(true);
    DeviceAdminManager.getInstance().onTrigger(DeviceAdminManager.getInstance());
  }
}
