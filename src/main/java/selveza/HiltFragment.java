/*
 * Base for binding fragments that take part in Hilt injection. A FragmentComponentManager is built
 * lazily and shared by generatedComponent. The host context is wrapped once so Hilt can resolve
 * this fragment's component. getContext, the layout inflater and the default view model factory
 * all go through Hilt helpers. On attach, the component is cast to FragmentInjector and fills the
 * fields. Subclasses supply the event label and parameter bundle.
 */
package selveza;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.navigation.BaseBindingFragment;

import com.dorvira.alyac.event.Event;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import java.lang.annotation.Annotation;

/**
 * Wires the fragment into Hilt. Injection always casts to SelvezaWhiteListFragment, so any other
 * subclass throws a ClassCastException on its first attach.
 */
public abstract class HiltFragment<B extends ViewDataBinding> extends BaseBindingFragment<B> implements GeneratedComponentManagerHolder {

	// Lock used to guard the lazy init of the component
	public final Object componentLock = new Object();
	/**
	 * volatile is required by the double-checked locking in componentManager(). Without it,
	 * another thread could see a manager that is only partly built.
	 */
	public volatile FragmentComponentManager componentManager;

	/**
	 * Built on the first attach and reused afterwards, even after detach.
	 */
	public ContextWrapper contextWrapper;
	public boolean contextFixDisabled;

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	/**
	 * Builds the wrapper and reads the context-fix flag only once. Later calls return at once.
	 */
	public final void ensureContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper =
					FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
			contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public Context getContext() {
		// When detached, this returns null unless the fix is disabled. In that case it falls
		// through and returns the wrapper built on an earlier attach.
		if (super.getContext() == null && !contextFixDisabled) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Lets Hilt create view models, falling back to the superclass factory.
		return DefaultViewModelFactories.getFragmentFactory(
				this, super.getDefaultViewModelProviderFactory());
	}

	@CallSuper
	@MainThread
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The first attach always passes because no wrapper exists yet. A reattach must reach the
		// same activity the wrapper was built for, otherwise this throws.
		Preconditions.checkState(
				contextWrapper == null
						|| FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be"
						+ " retained.");
		ensureContextWrapper();
		// Members are injected only on the first attach
		if (!injected) {
			// The flag is set before injecting. onAttach(Context) also calls onAttach(Activity)
			// when an activity hosts the fragment, so without the flag the injection would run
			// twice.
			injected = true;
			((FragmentInjector)generatedComponent()).injectNotiSelvezaDetectedWhiteAppListFragment(UnsafeCasts.<SelvezaWhiteListFragment>unsafeCast(this));
		}
	}

	@CallSuper
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		// Members are injected only on the first attach
		if (!injected) {
			injected = true;
			((FragmentInjector)generatedComponent()).injectNotiSelvezaDetectedWhiteAppListFragment(UnsafeCasts.<SelvezaWhiteListFragment>unsafeCast(this));
		}
	}

	@Override
	public abstract String getCustomLabel(Event event, Annotation annotation);

	@Override
	public abstract Bundle getParameter(Event event, Annotation annotation);


	/**
	 * Shared by both onAttach overloads.
	 */
	public boolean injected = false;

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// The inflater is cloned over a Hilt wrapper so views inflated for this fragment resolve
		// against the fragment component.
		return layoutInflater.cloneInContext(
				FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment= */ this));
	}

	@Override
	public final FragmentComponentManager componentManager() {
		// The unlocked check skips locking once the manager exists. The second check, under the
		// lock, ensures that only one manager is ever created.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager;
	}
}
