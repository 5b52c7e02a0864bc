package app.core2;

import java.util.Map;

import di.components.ViewModelComponentHolder;
import di.generated.ComponentAware;
import app.viewmodel.ViewModelFactory;

/**
 * Exposes view model providers keyed by class, plus an assisted map.
 */
public abstract class ViewModelComponent implements ViewModelComponentHolder, ViewModelFactory.Builder, ComponentAware {
  @Override
  public abstract Map getHiltViewModelMap();

  @Override
  public abstract Map getHiltViewModelAssistedMap();
}
