/*
 * Hilt-style base fragment that wraps its context in a component-aware ContextWrapper, lazily
 * builds a FragmentComponentManager and injects itself once when attached. Both onAttach overloads
 * create the wrapper first and then inject through ImageComparisonComponent, casting this to
 * ImageComparisonContainerPageFragment. The layout inflater and getContext both hand out the
 * wrapped context. The default ViewModel factory is routed through Hilt's fragment factory.
 */
package app.imagecompare6;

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

import app.navigation.BaseBindingFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import java.lang.annotation.Annotation;

public abstract class ImageComparisonBaseFragment<B extends ViewDataBinding> extends BaseBindingFragment<B> implements GeneratedComponentManagerHolder {
  /**
   * Built once, on first need, and reused afterwards.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from the base context at the same moment the wrapper is built, and used by getContext
   * when the fragment has no context.
   */
  public boolean contextFixDisabled;

  /**
   * Volatile so the double-checked locking in componentManager publishes a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Fragment.onAttach(Context) also calls the deprecated onAttach(Activity) when an activity hosts
   * the fragment, so both overloads can run on one attach; this flag keeps injection to a single
   * time.
   */
  public boolean injected = false;

  public ImageComparisonBaseFragment() {
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper kept from an earlier attach must belong to this same activity; attaching to a
    // different activity throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ImageComparisonComponent imageComparisonComponent = (ImageComparisonComponent) this.generatedComponent();
      ImageComparisonContainerPageFragment fragment = UnsafeCasts.unsafeCast(this);
      imageComparisonComponent.injectImageComparisonContainerPageFragment(fragment);
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((ImageComparisonComponent)this.generatedComponent()).injectImageComparisonContainerPageFragment((ImageComparisonContainerPageFragment)UnsafeCasts.unsafeCast(this));
      }

  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater makes views inflated by this fragment receive the wrapped context.
    final LayoutInflater cloned = original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    return cloned;
  }

  @Override
  public Context getContext() {
    // When detached and the fix is enabled, returns null instead of a stale wrapper; with the fix
    // disabled the earlier wrapper is still returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    // The null check keeps the first wrapper and flag for the rest of the fragment's life.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on a dedicated lock object, so at most one manager is created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public abstract String getCustomLabel(Event event, Annotation annotation);

  @Override
  public abstract Bundle getParameter(Event event, Annotation annotation);
}
