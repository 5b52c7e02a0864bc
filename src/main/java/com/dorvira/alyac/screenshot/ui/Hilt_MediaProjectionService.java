/*
 * Base service that lazily builds a Hilt ServiceComponentManager and injects the concrete
 * MediaProjectionService through MediaProjectionServiceInjector in onCreate. generatedComponent
 * delegates to the manager, so its first call creates the manager. Injection runs before the
 * superclass onCreate.
 */
package com.dorvira.alyac.screenshot.ui;

import android.app.Service;

import androidx.annotation.CallSuper;

import app.capture2.MediaProjectionServiceInjector;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import component.Casts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MediaProjectionService extends Service implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManagerInstance;

  public final Object componentManagerInstanceLock = new Object();

  @Override
  public final ServiceComponentManager componentManager() {
    // Same double-checked locking as the activity base: volatile field, second check under the
    // lock, one manager per service.
    if (componentManagerInstance == null) {
      synchronized (componentManagerInstanceLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = new ServiceComponentManager(this);
        }
      }
    }
    return componentManagerInstance;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public boolean injected = false;

  @Override
  @CallSuper
  public void onCreate() {
    // The flag makes injection happen at most once per instance, even if onCreate runs again.
    if (!injected) {
      injected = true;
      ((MediaProjectionServiceInjector) generatedComponent())
          .injectMediaProjectionService(Casts.<MediaProjectionService>unsafeCast(this));
    }
    // Called after injection, so injected fields are already set when the framework's creation
    // continues.
    super.onCreate();
  }
}
