/*
 * Abstract base for a view-binding fragment that takes part in Hilt injection and injects itself
 * once, on first attach, through the generated component. A FragmentComponentManager created
 * lazily under double-checked locking supplies that component. A ContextWrapper built once from
 * the host context is returned by getContext, and layout inflaters are cloned into such a wrapper.
 * Subclasses provide getCustomLabel and getParameter, each computed from an Event and an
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

import app.navigation.BaseViewBindingFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseMetaDetailFragment<VB extends ViewBinding> extends BaseViewBindingFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked first null check in componentManager sees a fully constructed
     * instance.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    /**
     * Built once from the first host context and reused for the fragment's lifetime.
     */
    public ContextWrapper contextWrapper;
    /**
     * Captured together with the wrapper; while it is false, getContext returns null whenever the
     * fragment has no base context.
     */
    public boolean fragmentGetContextFixDisabled;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public abstract String getCustomLabel(Event event, Annotation annotation);

    public abstract Bundle getParameter(Event event, Annotation annotation);

    /**
     * Only the first call builds the wrapper, so the wrapper and the flag stay tied to the first
     * host context.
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
        // Rejects attaching to a different activity, since the cached wrapper would still point at
        // the earlier one.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Guards against injecting twice when onAttach runs again. Injection casts to
        // DalteNiaDetailInjector.
        if (!this.injected) {
            this.injected = true;
            ((DalteNiaDetailInjector) generatedComponent()).injectDalteNiaDetailFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    public void onAttach(Context activity) {
        super.onAttach(activity);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((DalteNiaDetailInjector) generatedComponent()).injectDalteNiaDetailFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns the wrapper rather than the raw context, so lookups made through it reach the
     * fragment component. For example, a detached fragment with the fix enabled gets null.
     */
    public Context getContext() {
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Wraps the default factory so Hilt can create view models requested from this fragment.
     */
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Cloning the inflater into a component wrapper lets views inflated here reach the fragment
     * component.
     */
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The lock is taken only while the manager is unset, and the second check stops two threads
     * from each creating one.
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
