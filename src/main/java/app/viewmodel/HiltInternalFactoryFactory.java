/*
 * Immutable holder of the view-model key map and the ViewModelComponentBuilder; ViewModelFactories
 * passes both into each HiltViewModelFactory it creates.
 */
package app.viewmodel;

import java.util.Map;

public final class HiltInternalFactoryFactory {
    public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder component;
    public final Map map;

    public HiltInternalFactoryFactory(final Map map, final dagger.hilt.android.internal.builders.ViewModelComponentBuilder component) {
        this.map = map;
        this.component = component;
    }
}
