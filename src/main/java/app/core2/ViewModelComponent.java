/*
 * Abstract view-model component that also acts as Hilt's ViewModelFactoriesEntryPoint, so Hilt's
 * factory reads both ViewModel maps from it. ViewModelCImpl supplies the maps.
 */
package app.core2;

import java.util.Map;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  @Override
  public abstract Map getHiltViewModelMap();

  @Override
  public abstract Map getHiltViewModelAssistedMap();
}
