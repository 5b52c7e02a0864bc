/*
 * Treats every pair of titled items as equal, so a stable sort leaves their order unchanged.
 */
package sorting;

import app.list.item.TitledItem;

import java.util.Comparator;

public final class NullComparator implements Comparator<TitledItem> {
    @Override
    public int compare(TitledItem lhs, TitledItem rhs) {
        return 0;
    }
}
