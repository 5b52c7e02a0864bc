package app.storage3;

/**
 * Declares one injection hook that receives the document storage info fragment.
 */
public interface StorageDocumentInfoDetailsInjector {
    void injectStorageDocumentInfoDetailsPageFragment(DocumentStorageInfoFragment documentStorageInfoFragment);
}
