/*
 * Dagger members injector for StorageContainerFragment. Each injectMembers call fetches the
 * advertise-visible fragment list and the navigator from their providers and assigns them,
 * base-page field first. The untyped overload is the MembersInjector entry point and only casts
 * before delegating.
 */
package app.storage3;

import java.util.List;

import app.navigation.BasePageFragmentMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class StorageInfoMembersInjector implements MembersInjector {
    public final Provider advertiseFragmentsProvider;
    public final Provider storageInfoFragmentManagerProvider;

    public StorageInfoMembersInjector(Provider provider, Provider provider2) {
        this.advertiseFragmentsProvider = provider;
        this.storageInfoFragmentManagerProvider = provider2;
    }

    public static MembersInjector create(Provider provider, Provider provider2) {
        return new StorageInfoMembersInjector(provider, provider2);
    }

    public void injectMembers(StorageContainerFragment storageContainerFragment) {
        BasePageFragmentMembersInjector.injectMAdvertiseVisibleFragments(storageContainerFragment, (List) this.advertiseFragmentsProvider.get());
        injectStorageInfoFragmentManager(storageContainerFragment, (StorageInfoNavigator) this.storageInfoFragmentManagerProvider.get());
    }

    /**
     * Writes the fragment's field directly with no null check, so the field must stay reachable
     * from this package.
     */
    public static void injectStorageInfoFragmentManager(StorageContainerFragment storageContainerFragment, StorageInfoNavigator storageInfoNavigator) {
        storageContainerFragment.storageInfoFragmentManager = storageInfoNavigator;
    }

    @Override
    public void injectMembers(Object obj) {
        injectMembers((StorageContainerFragment) obj);
    }
}
