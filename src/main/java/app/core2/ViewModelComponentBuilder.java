package app.core2;

import androidx.lifecycle.SavedStateHandle;

import app.entrypoint.ClearableViewComponent;
import di.builders.BaseViewModelComponentBuilder;
import di.components.ViewModelComponentHolder;

/** A builder of {@link ViewModelComponent}. */
public interface ViewModelComponentBuilder extends BaseViewModelComponentBuilder {


  /**
   * Both savedStateHandle and viewModelLifecycle must be set before build(); each returns the
   * builder for chaining.
   */
  @Override
  public abstract BaseViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

  @Override
  public abstract BaseViewModelComponentBuilder viewModelLifecycle(ClearableViewComponent lifecycle);

  @Override
  public abstract ViewModelComponentHolder build();
}
