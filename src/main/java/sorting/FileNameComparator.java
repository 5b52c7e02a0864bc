/*
 * Orders list sub-items by file name, using the default locale's Collator so the order follows
 * language rules rather than raw character codes.
 */
package sorting;

import app.filecleaner.HasFileInfo;
import app.list.item.SubItem;
import app.util4.StringUtils;

import java.text.Collator;
import java.util.Comparator;

public final class FileNameComparator implements Comparator<SubItem> {
    @Override
    public int compare(SubItem lhs, SubItem rhs) {
        Collator cpt = Collator.getInstance();
        // Both items must implement HasFileInfo; otherwise the cast throws ClassCastException.
        String lhsPath = StringUtils.extractFileName(((HasFileInfo) lhs).getFileInfo().path, true);
        String rhsPath = StringUtils.extractFileName(((HasFileInfo) rhs).getFileInfo().path, true);
        return cpt.compare(lhsPath, rhsPath);
    }
}
