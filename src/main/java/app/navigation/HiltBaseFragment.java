/*
 * Hilt plumbing for page fragments. It builds one FragmentComponentManager on first use and wraps
 * the attach context, so getContext and the layout inflater resolve through the fragment
 * component. It also routes the default ViewModel factory through Hilt. Either onAttach overload
 * creates the wrapper and then injects the fragment once through BaseCardViewPageFragmentInjector,
 * guarded by the injected flag. Instances must be BaseCardViewPageFragment, because injection
 * casts to that type.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

abstract class HiltBaseFragment extends BasePageFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    // Context wrapper of the fragment component, created on first use.
    public ContextWrapper contextWrapper;
    // When set, getContext() keeps returning the wrapper while the fragment is detached.
    public boolean contextFixDisabled;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is built only once, from the first base context. Later attaches reuse
            // it, which is why onAttach(Activity) checks that the activity has not changed.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached, the base context is null and this returns null. The one exception is
        // when the fix flag is disabled, in which case the existing wrapper is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the default one, so Hilt-aware ViewModels can be created
        // and others fall back to the default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily instantiated, guarded by componentLock.
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentHolder;

    public final Object componentLock = new Object();
    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Double-checked creation: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentHolder;
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // A second attach finds the flag set and skips injection, so injected fields keep their
        // first values.
        if (!injected) {
            injected = true;
            ((BaseCardViewPageFragmentInjector) generatedComponent())
                    .injectBaseCardViewPageFragment((BaseCardViewPageFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @MainThread
    @Override
    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A reused wrapper that belongs to a different activity fails this check with
        // IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((BaseCardViewPageFragmentInjector) generatedComponent())
                    .injectBaseCardViewPageFragment((BaseCardViewPageFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    // Same as fragment.getLayoutInflater(Bundle), but picks up the custom context.
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a new component context around the parent inflater's context, so views
        // inflated with it can reach the fragment component.
        return superInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, /* fragment= */ this));
    }

    /**
     * Shared by both onAttach overloads. Once it is true, injection is never repeated for this
     * instance.
     */
    public boolean injected = false;

    @Override
    public abstract String getCustomLabel(Event event, Annotation annotation);

    @Override
    public abstract Bundle getParameter(Event event, Annotation annotation);
}
