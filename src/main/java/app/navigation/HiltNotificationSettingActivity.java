/*
 * Hilt base for NotificationSettingActivity. The constructor registers a context listener that
 * injects the activity once, and the activity component manager is created on first use under a
 * lock. The saved-state holder is set up in onCreate and cleared in onDestroy. The default
 * ViewModel factory is routed through Hilt.
 */
package app.navigation;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dorvira.alyac.user_interface.pages.NotificationSettingActivity;

public abstract class HiltNotificationSettingActivity extends AppCompatActivity
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentHolder;
  public final Object componentLock = new Object();

  public HiltNotificationSettingActivity() {
    // The cast requires every instance to be a NotificationSettingActivity. The listener fires
    // when the context becomes available, before the code after super.onCreate in onCreate runs.
    addOnContextAvailableListener(new NotificationSettingContextListener((NotificationSettingActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (activityComponentHolder == null) {
      synchronized (componentLock) {
        if (activityComponentHolder == null) {
          activityComponentHolder = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return activityComponentHolder;
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is only set up when the application implements dagger.hilt.internal.GeneratedComponentManager. Otherwise it stays null.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHolder.isInvalid()) {
        // Only a holder that reports itself invalid is given the default creation extras.
        savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is null when the application is not a component manager, because onCreate then
    // never assigns it.
    if (savedStateHolder != null) {
      savedStateHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHolder;

  /**
   * NotificationSettingContextListener reads and sets this flag, so injection runs at most once.
   */
  public boolean injected = false;
}
