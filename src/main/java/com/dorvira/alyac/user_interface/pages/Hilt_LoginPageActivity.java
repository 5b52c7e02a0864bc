/*
 * Hilt base activity for the login page: it owns the lazily built ActivityComponentManager that
 * supplies the activity's component and the SavedStateHandleHolder. A listener registered in the
 * constructor runs once a context is available. ViewModels come from Hilt's activity factory. The
 * holder is set up in onCreate only when the Application is a Hilt component manager, and it is
 * cleared in onDestroy.
 */
package com.dorvira.alyac.user_interface.pages;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import ar.ActivityContextListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_LoginPageActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_LoginPageActivity() {
    // Registered in the constructor so the listener is already in place when the context becomes
    // available during onCreate.
    _addOnContextAvailableListener();
  }

  private void _addOnContextAvailableListener() {
    addOnContextAvailableListener(new ActivityContextListener(this));
  }

  /**
   * @return The component used to inject the bindings to the Activity.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * @return The component manager that manages the Activity component.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on a dedicated lock object, so one manager is built even under
    // concurrent first calls.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt-annotated ViewModels can be created, with the superclass
    // factory as the fallback.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without a Hilt application the holder stays null, which is why onDestroy checks for null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given the current default creation extras so saved state handles can
      // be built.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();

    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
