package app.viewmodel;

import java.util.Map;

/**
 * Pairs the view-model key map with component for building a KeyedViewModelFactory.
 */
public final class HiltInternalFactoryFactory {
    public final kh0.f_2 component;
    public final Map map;

    public HiltInternalFactoryFactory(final Map map, final kh0.f_2 component) {
        this.map = map;
        this.component = component;
    }
}
