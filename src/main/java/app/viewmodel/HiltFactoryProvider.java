/*
 * Dagger factory producing HiltInternalFactoryFactory instances. get() reads both providers and
 * builds a new holder on each call, so it caches nothing itself. The static create and newInstance
 * methods let generated code build the factory, or the holder, directly.
 */
package app.viewmodel;

import java.util.Map;

public final class HiltFactoryProvider implements dagger.internal.Factory {
    public final javax.inject.Provider mapProvider;
    public final javax.inject.Provider componentProvider;

    public HiltFactoryProvider(final javax.inject.Provider mapProvider, final javax.inject.Provider componentProvider) {
        this.mapProvider = mapProvider;
        this.componentProvider = componentProvider;
    }

    /**
     * Only wraps the two providers; nothing is read from them until get().
     */
    public static HiltFactoryProvider create(final javax.inject.Provider mapProvider, final javax.inject.Provider componentProvider) {
        return new HiltFactoryProvider(mapProvider, componentProvider);
    }

    /**
     * Builds the holder directly from already resolved values, bypassing the providers.
     */
    public static HiltInternalFactoryFactory newInstance(final Map<Class<?>, Boolean> map, final dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelComponentBuilder) {
        return new HiltInternalFactoryFactory(map, viewModelComponentBuilder);
    }

    @Override
    public HiltInternalFactoryFactory get() {
        // Unchecked casts: mapProvider must supply a Map and componentProvider a dagger.hilt.android.internal.builders.ViewModelComponentBuilder.
        return newInstance((Map) this.mapProvider.get(), (dagger.hilt.android.internal.builders.ViewModelComponentBuilder) this.componentProvider.get());
    }
}
