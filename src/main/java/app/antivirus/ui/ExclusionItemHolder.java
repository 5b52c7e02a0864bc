/*
 * Lets list code store an exclusion entry in a row and read it back, independent of the row's
 * concrete class.
 */
package app.antivirus.ui;

import antivirus.exclusion.ExcludeItem;

public interface ExclusionItemHolder {
    ExcludeItem getExclusionItem();

    void setExclusionItem(ExcludeItem excludeItem);
}
