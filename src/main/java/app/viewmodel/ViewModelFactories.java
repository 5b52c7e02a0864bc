/*
 * Builds a ViewModelProvider.Factory for an activity or a fragment. It looks up the
 * HiltInternalFactoryFactory through the matching entry point, checks the caller's delegate
 * factory for null, and combines the key map, the delegate and the component builder into a
 * HiltViewModelFactory.
 */
package app.viewmodel;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public abstract class ViewModelFactories {
    /**
     * Activities and fragments differ only in which entry point is looked up. Each call builds a
     * new HiltViewModelFactory.
     */
    public static ViewModelProvider.Factory getActivityFactory(final ComponentActivity componentActivity, final ViewModelProvider.Factory delegateFactory) {
        final HiltInternalFactoryFactory hiltInternalFactoryFactory = dagger.hilt.EntryPoints.get(componentActivity, HiltFactoryEntryPoint.class).getHiltInternalFactoryFactory();
        // A null delegate fails here, before any factory is built.
        final ViewModelProvider.Factory checkedDelegate = dagger.hilt.internal.Preconditions.checkNotNull(delegateFactory);
        // Hilt's factory builds the classes listed in the key map through the component builder
        // and passes every other class to the delegate.
        return new HiltViewModelFactory(hiltInternalFactoryFactory.map, checkedDelegate, hiltInternalFactoryFactory.component);
    }

    public static ViewModelProvider.Factory getFragmentFactory(final Fragment fragment, final ViewModelProvider.Factory delegateFactory) {
        final HiltInternalFactoryFactory hiltInternalFactoryFactory = dagger.hilt.EntryPoints.get(fragment, FragmentFactoryEntryPoint.class).getHiltInternalFactoryFactory();
        final ViewModelProvider.Factory checkedDelegate = dagger.hilt.internal.Preconditions.checkNotNull(delegateFactory);
        return new HiltViewModelFactory(hiltInternalFactoryFactory.map, checkedDelegate, hiltInternalFactoryFactory.component);
    }
}
