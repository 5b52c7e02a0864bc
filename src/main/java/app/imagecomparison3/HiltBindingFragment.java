/*
 * Base for a data-binding fragment that takes part in Hilt injection. It wraps the host context so
 * Hilt can reach the fragment's component, creates the component manager lazily, and injects
 * itself as an ImageComparisonGroupFragment when first attached. Both onAttach overloads run
 * ensureContextWrapper before generatedComponent. The injected flag keeps injection to one time
 * even when both overloads run. The view model factory and the layout inflater also go through
 * Hilt, so view models and inflated views see the injected setup.
 */
package app.imagecomparison3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import app.navigation.BaseBindingFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBindingFragment<B extends ViewDataBinding> extends BaseBindingFragment<B> implements GeneratedComponentManagerHolder {
    /**
     * Built once from the base context and then reused. It stays null until the first attach or
     * getContext call that finds it missing.
     */
    public ContextWrapper ensureContextWrapper;
    /**
     * Read from the base context at the same moment the wrapper is built. It stays false until
     * then.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked first check in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a later attach skips member injection.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        // The null check makes this idempotent, so callers may invoke it freely on every attach or
        // getContext.
        if (this.ensureContextWrapper == null) {
            this.ensureContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached the base context is null. With the fix enabled, which is the default,
        // this returns null. With it disabled, it falls through and hands back the wrapper kept
        // from an earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        ensureContextWrapper();
        return ensureContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models created for this fragment can be built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before generatedComponent is used below.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ImageComparisonGroupInjector) generatedComponent()).injectImageComparisonListGroupPageFragment(UnsafeCasts.<ImageComparisonGroupFragment>unsafeCast(this));
        }
    }

    /**
    * Get a LayoutInflater whose inflation Context is based on Hilt's Fragment Context.
    */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
    * Returns the component manager for this.
    * The manager is created on first use.
    */
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManagerCache == null) {
            // The unlocked read skips locking once the manager exists. The re-check under the lock
            // stops two threads from each creating their own manager.
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerCache;
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a wrapper already exists for a different activity, which happens when the same
        // fragment instance is attached to a new host.
        Preconditions.checkState(ensureContextWrapper == null || FragmentComponentManager.findActivity(ensureContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ImageComparisonGroupInjector) generatedComponent()).injectImageComparisonListGroupPageFragment(UnsafeCasts.<ImageComparisonGroupFragment>unsafeCast(this));
        }
    }

    /**
     * Left abstract so each subclass supplies its own event label and parameters.
     */
    @Override
    public abstract String getCustomLabel(Event event, Annotation annotation);

    @Override
    public abstract Bundle getParameter(Event event, Annotation annotation);
}
