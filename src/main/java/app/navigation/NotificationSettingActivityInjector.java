/*
 * Component interface through which NotificationSettingContextListener injects a
 * NotificationSettingActivity.
 */
package app.navigation;

import com.dorvira.alyac.user_interface.pages.NotificationSettingActivity;

public interface NotificationSettingActivityInjector {
  void injectNotificationSettingActivity(NotificationSettingActivity notificationSettingActivity);
}
