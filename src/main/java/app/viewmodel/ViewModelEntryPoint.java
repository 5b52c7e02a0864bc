package app.viewmodel;

import java.util.Map;

/**
 * Redeclares both ComponentEntryPoint methods unchanged.
 */
public interface ViewModelEntryPoint extends KeyedViewModelFactory.ComponentEntryPoint {
    @Override
    kh0.f_2 getViewModelComponentBuilder();

    @Override
    Map getViewModelKeys();
}
