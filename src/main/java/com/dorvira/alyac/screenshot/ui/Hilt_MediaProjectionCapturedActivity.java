/*
 * Base activity that supplies a lazily created Hilt ActivityComponentManager and ties its
 * saved-state holder and view-model factory to the activity lifecycle. The constructor registers a
 * HiltContextListener for when the context becomes available. onCreate fetches the
 * SavedStateHandleHolder from the component manager and supplies creation extras if the holder is
 * invalid. onDestroy clears that holder, and getDefaultViewModelProviderFactory wraps the default
 * factory through ViewModelFactories.
 */
package com.dorvira.alyac.screenshot.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.capture2.HiltContextListener;

import app.viewmodel.ViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MediaProjectionCapturedActivity
    extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so a manager published by one thread is seen fully built by others in
   * componentManager's unlocked first check.
   */
  public volatile ActivityComponentManager componentManagerInstance;

  public final Object componentManagerInstanceLock = new Object();

  public boolean injected = false;

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the second null check under the lock ensures only one manager is
    // created when several threads make the first call together.
    if (componentManagerInstance == null) {
      synchronized (componentManagerInstanceLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = new ActivityComponentManager(this);
        }
      }
    }
    return componentManagerInstance;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public Hilt_MediaProjectionCapturedActivity() {
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available.
    addOnContextAvailableListener(new HiltContextListener(this));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without an application that is a GeneratedComponentManager the holder stays null, which is
    // why onDestroy checks for null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given the activity's default view-model creation extras before use.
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback that ViewModelFactories wraps.
    return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
