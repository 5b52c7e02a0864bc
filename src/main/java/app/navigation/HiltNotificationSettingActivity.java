package app.navigation;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dorvira.alyac.user_interface.pages.NotificationSettingActivity;

public abstract class HiltNotificationSettingActivity extends AppCompatActivity
    implements ph0.c_2 {
  public volatile mh0.a_2 activityComponentHolder;
  public final Object componentLock = new Object();

  public HiltNotificationSettingActivity() {
    // Registered in the constructor so it is in place before onCreate dispatches context
    // availability.
    addOnContextAvailableListener(new NotificationSettingContextListener((NotificationSettingActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final mh0.a_2 componentManager() {
    // Double-checked, lazily created holder. volatile makes the fully built instance visible to
    // other threads.
    if (activityComponentHolder == null) {
      synchronized (componentLock) {
        if (activityComponentHolder == null) {
          activityComponentHolder = new mh0.a_2(this);
        }
      }
    }
    return activityComponentHolder;
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is only set up when the application implements ph0.b_2. Otherwise it stays null.
    if (getApplication() instanceof ph0.b_2) {
      savedStateHolder = componentManager().getSavedStateHandleHolder();
      // Creation extras are supplied only when the holder reports itself invalid.
      if (savedStateHolder.isInvalid()) {
        savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // This can be null when onCreate skipped setup, so the check is needed.
    if (savedStateHolder != null) {
      savedStateHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lh0.d_2.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public mh0.n_2 savedStateHolder;

  public boolean injected = false;
}
