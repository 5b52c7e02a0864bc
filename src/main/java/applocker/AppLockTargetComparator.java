/*
 * Orders app lock list items so that lock targets come first and the rest follow in alphabetical
 * order of their labels.
 */
package applocker;

import app.locker.AppLockerItem;
import applocker2.AppLockManager;

import java.text.Collator;
import java.util.Comparator;

public final class AppLockTargetComparator implements Comparator<AppLockerItem> {

    /**
     * Boolean.compare(true, false) is 1, and negating it gives -1, so a lock target sorts before a
     * non-target. Ties fall back to Collator order of the labels in the default locale.
     */
    @Override
    public int compare(AppLockerItem o1, AppLockerItem o2) {
        // check on first (desc)
        int lockTargetCompareResult = Boolean.compare(
                AppLockManager.INSTANCE.isAppLockerTarget(o1.getId()),
                AppLockManager.INSTANCE.isAppLockerTarget(o2.getId())) * (-1);

        if (lockTargetCompareResult != 0) {
            return lockTargetCompareResult;
        }

        //check label (asc)
        return Collator.getInstance().compare(o1.getLabel(), o2.getLabel());
    }
}
