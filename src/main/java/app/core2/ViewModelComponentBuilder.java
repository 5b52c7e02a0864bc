/*
 * Builder contract in which both a SavedStateHandle and a ViewModelLifecycle are set before build.
 * ViewModelComponentBuilderImpl narrows each setter's return type to itself, so calls can be
 * chained.
 */
package app.core2;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

/** A builder of {@link ViewModelComponent}. */
public interface ViewModelComponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {


  @Override
  public abstract dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

  @Override
  public abstract dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle);

  @Override
  public abstract dagger.hilt.android.components.ViewModelComponent build();
}
