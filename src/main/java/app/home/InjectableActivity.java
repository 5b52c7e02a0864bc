/*
 * Hilt base activity that lazily builds one ActivityComponentManager per instance and exposes its
 * generated component. It also wires Hilt's view-model factory and saved-state handle holder into
 * the lifecycle. onCreate fetches the holder only when the application is a
 * GeneratedComponentManager, and onDestroy clears it.
 */
package app.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dorvira.alyac.user_interface.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The base {@link android.app.Activity Activity} used by apps injected with Hilt.
 */
public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Marked volatile so the double-checked locking in componentManager() publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManagerCache;
    public final Object lock = new Object();
    public boolean isInjected = false;
    public SavedStateHandleHolder savedStateHolder;

    public InjectableActivity() {
        // The cast throws ClassCastException for any subclass that is not a MainActivity.
        addOnContextAvailableListener(new ContextAvailableListener((MainActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is built with the superclass factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet, so they are taken from the activity's
            // defaults.
            if (savedStateHolder.isInvalid()) {
                savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check skips the lock once the manager is cached; the second, under the lock,
        // stops two threads from each creating a manager.
        if (componentManagerCache == null) {
            synchronized (lock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new ActivityComponentManager(this);
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays null when the application is not a GeneratedComponentManager, since onCreate then
        // never assigns it.
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }

}
