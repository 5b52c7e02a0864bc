package app.viewmodel;

import java.util.Map;

/**
 * Both providers are read on every get(), so each call yields a new HiltInternalFactoryFactory.
 */
public final class HiltFactoryProvider implements qh0.b_2 {
    public final yk0.a_2 mapProvider;
    public final yk0.a_2 componentProvider;

    public HiltFactoryProvider(final yk0.a_2 mapProvider, final yk0.a_2 componentProvider) {
        this.mapProvider = mapProvider;
        this.componentProvider = componentProvider;
    }

    public static HiltFactoryProvider create(final yk0.a_2 mapProvider, final yk0.a_2 componentProvider) {
        return new HiltFactoryProvider(mapProvider, componentProvider);
    }

    public static HiltInternalFactoryFactory newInstance(final Map<Class<?>, Boolean> map, final kh0.f_2 viewModelComponentBuilder) {
        return new HiltInternalFactoryFactory(map, viewModelComponentBuilder);
    }

    @Override
    public HiltInternalFactoryFactory get() {
        // Unchecked casts: mapProvider must supply a Map and componentProvider a kh0.f_2.
        return newInstance((Map) this.mapProvider.get(), (kh0.f_2) this.componentProvider.get());
    }
}
