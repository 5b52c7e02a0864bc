package app.storage3;

/**
 * The generated component is cast to this type so that StorageInfoFragment is injected once on
 * attach.
 */
public interface StorageInfoFragmentInjector {
    void injectStorageInfoPageFragment(StorageInfoFragment storageInfoFragment);
}
