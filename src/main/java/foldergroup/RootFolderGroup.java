package foldergroup;

import app.cache.CacheDirectoryItem;
import app.cleanup.AbstractJunkGroup;

/**
 * A group whose items all lie under one root folder; the root's directory item is handed in
 * through addItem and owns this group, so the files scanned below it are given to it.
 */
public abstract class RootFolderGroup extends AbstractJunkGroup {
    public CacheDirectoryItem rootDirectoryItem;

    public CacheDirectoryItem getRootDirectoryItem() {
        return rootDirectoryItem;
    }

    @Override
    public boolean addItem(CacheDirectoryItem directoryItem) {
        rootDirectoryItem = directoryItem;
        directoryItem.setAbstractGroup(this);
        return true;
    }
}
