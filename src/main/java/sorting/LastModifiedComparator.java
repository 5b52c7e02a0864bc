/*
 * Orders sub-items by the lastModified value of their file info, oldest first; both items must
 * implement HasFileInfo.
 */
package sorting;

import app.filecleaner.HasFileInfo;
import app.list.item.SubItem;

import java.util.Comparator;

public final class LastModifiedComparator implements Comparator<SubItem> {
    @Override
    public int compare(SubItem lhs, SubItem rhs) {
        return Long.compare(((HasFileInfo) lhs).getFileInfo().lastModified, ((HasFileInfo) rhs).getFileInfo().lastModified);
    }
}
