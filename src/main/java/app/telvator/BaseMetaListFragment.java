/*
 * Abstract base for a permission-aware view-binding fragment that takes part in Hilt injection and
 * injects itself into the list component on first attach. The generated component comes from a
 * FragmentComponentManager created lazily under double-checked locking. A ContextWrapper built
 * once from the host context is what getContext returns, and inflaters are cloned into a fresh
 * component wrapper. The injected flag keeps injection to a single run per instance, however often
 * onAttach is called. Subclasses supply getCustomLabel and getParameter from an Event and an
 * Annotation.
 */
package app.telvator;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import app.navigation.BasePermissionFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseMetaListFragment<VB extends ViewBinding> extends BasePermissionFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a thread that skips the lock in componentManager never sees a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    /**
     * Created on first use from the host context and kept afterwards.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read in getContext: while false, a missing base context makes getContext return null.
     */
    public boolean fragmentGetContextFixDisabled;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public abstract String getCustomLabel(Event event, Annotation annotation);

    public abstract Bundle getParameter(Event event, Annotation annotation);

    /**
     * Later calls do nothing, keeping the first wrapper and flag even across reattachment.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached to a second, different activity, because the cached
        // wrapper still refers to the first.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Prevents a second injection on repeat attaches. The subclass must be a
        // DalteNiaListFragment, or the cast throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((DalteNiaListInjector) generatedComponent()).injectDalteNiaListPageFragment((DalteNiaListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    public void onAttach(Context activity) {
        // The Context overload repeats wrapper setup and one-time injection but skips the activity
        // comparison.
        super.onAttach(activity);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((DalteNiaListInjector) generatedComponent()).injectDalteNiaListPageFragment((DalteNiaListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Hands out the component wrapper instead of the plain context, and null when detached with
     * the fix enabled.
     */
    public Context getContext() {
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Lets Hilt supply view models through a factory that wraps the default one.
     */
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Views inflated by this fragment get a context wrapper that resolves the fragment component.
     */
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The check is repeated inside the lock so concurrent first callers share one manager.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerInstance;
    }
}
