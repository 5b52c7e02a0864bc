/*
 * Injects a NotificationSettingActivity through its generated component the first time a context
 * becomes available. It uses the activity's injected flag so that this happens only once.
 */
package app.navigation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorvira.alyac.user_interface.pages.NotificationSettingActivity;

public final class NotificationSettingContextListener implements OnContextAvailableListener {
  public final NotificationSettingActivity activity;

  public NotificationSettingContextListener(NotificationSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (!activity.injected) {
      // The flag is set before injecting, so any later context callback on the same activity does
      // nothing.
      activity.injected = true;
      @SuppressWarnings("unchecked")
      NotificationSettingActivityInjector injector =
          ((NotificationSettingActivityInjector) activity.generatedComponent());
      @SuppressWarnings("unchecked")
      NotificationSettingActivity uncheckedActivity =
          (NotificationSettingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(activity);
      injector.injectNotificationSettingActivity(uncheckedActivity);
    }
  }
}
