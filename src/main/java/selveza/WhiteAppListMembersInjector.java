/*
 * Dagger members injector for SelvezaWhiteListFragment. It holds two raw providers. On injection
 * it fills the base page fragment's list through BasePageFragmentMembersInjector, then sets the
 * view model factory through the static helper. create only wraps the constructor.
 */
package selveza;

import app.navigation.BasePageFragmentMembersInjector;
import app.ui.viewmodel.MapViewModelFactory;

import dagger.MembersInjector;

import java.util.List;

/**
 * Fills the injected fields of SelvezaWhiteListFragment. get() is called on both providers on
 * every injection.
 */
public final class WhiteAppListMembersInjector
		implements MembersInjector {
	/**
	 * The providers are untyped, so a provider of the wrong type fails with ClassCastException at
	 * injection time, not at construction.
	 */
	public final javax.inject.Provider appListProvider;
	public final javax.inject.Provider viewModelFactoryProvider;

	public WhiteAppListMembersInjector(javax.inject.Provider provider, javax.inject.Provider provider2) {
		this.appListProvider = provider;
		this.viewModelFactoryProvider = provider2;
	}

	public static MembersInjector create(javax.inject.Provider provider, javax.inject.Provider provider2) {
		return new WhiteAppListMembersInjector(provider, provider2);
	}

	/**
	 * Static so the field can be set without an injector instance.
	 */
	public static void injectViewModelFactory(SelvezaWhiteListFragment fragment, MapViewModelFactory viewModelFactory) {
		fragment.viewModelFactory = viewModelFactory;
	}

	@Override
	public void injectMembers(Object instance) {
		// Any object other than a SelvezaWhiteListFragment throws a ClassCastException here.
		injectMembers((SelvezaWhiteListFragment) instance);
	}

	public void injectMembers(SelvezaWhiteListFragment fragment) {
		// The base class field is filled first, then the subclass field.
		BasePageFragmentMembersInjector.injectMAdvertiseVisibleFragments(fragment, (List) appListProvider.get());
		injectViewModelFactory(fragment, (MapViewModelFactory) viewModelFactoryProvider.get());
	}
}
