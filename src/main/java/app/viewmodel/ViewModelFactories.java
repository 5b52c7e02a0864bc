package app.viewmodel;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class ViewModelFactories {
    /**
     * Activities and fragments differ only in which entry point is looked up. Each call builds a
     * new KeyedViewModelFactory.
     */
    public static ViewModelProvider.Factory getActivityFactory(final ComponentActivity componentActivity, final ViewModelProvider.Factory delegateFactory) {
        final HiltInternalFactoryFactory hiltInternalFactoryFactory = fh0.a_2.get(componentActivity, HiltFactoryEntryPoint.class).getHiltInternalFactoryFactory();
        // A null delegateFactory is checked here before the factory is built.
        final ViewModelProvider.Factory checkedDelegate = ph0.d_2.checkNotNull(delegateFactory);
        return new KeyedViewModelFactory(hiltInternalFactoryFactory.map, checkedDelegate, hiltInternalFactoryFactory.component);
    }

    public static ViewModelProvider.Factory getFragmentFactory(final Fragment fragment, final ViewModelProvider.Factory delegateFactory) {
        final HiltInternalFactoryFactory hiltInternalFactoryFactory = fh0.a_2.get(fragment, FragmentFactoryEntryPoint.class).getHiltInternalFactoryFactory();
        final ViewModelProvider.Factory checkedDelegate = ph0.d_2.checkNotNull(delegateFactory);
        return new KeyedViewModelFactory(hiltInternalFactoryFactory.map, checkedDelegate, hiltInternalFactoryFactory.component);
    }
}
