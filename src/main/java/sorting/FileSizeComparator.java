/*
 * Orders sub-items by file size, largest first.
 */
package sorting;

import app.filecleaner.HasFileInfo;
import app.list.item.SubItem;

import java.util.Comparator;

public final class FileSizeComparator implements Comparator<SubItem> {
    @Override
    public int compare(SubItem lhs, SubItem rhs) {
        // Operands are swapped to give descending order: for sizes 10 and 30, Long.compare(30, 10)
        // is positive, so 30 comes first.
        return Long.compare(((HasFileInfo) rhs).getFileInfo().getSize(), ((HasFileInfo) lhs).getFileInfo().getSize());
    }
}
