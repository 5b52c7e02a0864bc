/*
 * Hilt base application that owns the component manager. It injects MainApplication's dependencies
 * at the start of onCreate, before super.onCreate runs. The injected flag limits injection to once
 * per instance. generatedComponent delegates to the manager.
 */
package app.core2;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.dorvira.alyac.MainApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {

    public boolean injected = false;

    /**
     * Built at field initialization, so it exists before onCreate asks for the component.
     */
    public final ApplicationComponentManager componentManagerInstance =
            new ApplicationComponentManager(new ApplicationComponentProvider(this));

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((MainApplicationInjector) generatedComponent()).injectMainApplication(UnsafeCasts.<MainApplication>unsafeCast(this));
        }
        super.onCreate();
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManagerInstance;
    }
}
