package selveza;

import app.navigation.BasePageFragmentMembersInjector;
import app.ui.viewmodel.MapViewModelFactory;

import injection.contracts.MembersInjector;

import java.util.List;

/**
 * Fills the injected fields of SelvezaWhiteListFragment. get() is called on both providers on
 * every injection.
 */
public final class WhiteAppListMembersInjector
		implements MembersInjector {
	public final yk0.a_2 appListProvider;
	public final yk0.a_2 viewModelFactoryProvider;

	public WhiteAppListMembersInjector(yk0.a_2 provider, yk0.a_2 provider2) {
		this.appListProvider = provider;
		this.viewModelFactoryProvider = provider2;
	}

	public static MembersInjector create(yk0.a_2 provider, yk0.a_2 provider2) {
		return new WhiteAppListMembersInjector(provider, provider2);
	}

	public static void injectViewModelFactory(SelvezaWhiteListFragment fragment, MapViewModelFactory viewModelFactory) {
		fragment.viewModelFactory = viewModelFactory;
	}

	@Override
	public void injectMembers(Object instance) {
		// Any object other than a SelvezaWhiteListFragment throws a ClassCastException here.
		injectMembers((SelvezaWhiteListFragment) instance);
	}

	/**
	 * The base-fragment list is set before the view model factory. Whether instances are shared
	 * across fragments depends on the providers.
	 */
	public void injectMembers(SelvezaWhiteListFragment fragment) {
		BasePageFragmentMembersInjector.injectMAdvertiseVisibleFragments(fragment, (List) appListProvider.get());
		injectViewModelFactory(fragment, (MapViewModelFactory) viewModelFactoryProvider.get());
	}
}
