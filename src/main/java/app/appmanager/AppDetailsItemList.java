/*
 * Supplies two app-information setting entries as a suggestion list, and pushes a package name
 * into whichever of those entries can hold one.
 */
package app.appmanager;

import app.actions.SuggestionItem;
import app.card.EventBusStop;
import intents.SettingCategory;
import app.items.PackageNameItem;

import java.util.ArrayList;
import java.util.List;

public class AppDetailsItemList extends EventBusStop {
    @Override
    public List<SuggestionItem> getItems() {
        // A new list is built on each call, holding the two SettingCategory entries in this order.
        List<SuggestionItem> list = new ArrayList<>();
        list.add(SettingCategory.AppInformationDetails.getItem());
        list.add(SettingCategory.AppInformationMoreDetails.getItem());
        return list;
    }

    public void updatePackageName(String packageName) {
        // Gets the entries through getItems and sets the name only on those that implement
        // PackageNameItem. Other entries are skipped, and a null name is passed on as is.
        for (SuggestionItem suggestionItem : getItems()) {
            if (suggestionItem instanceof PackageNameItem) {
                ((PackageNameItem) suggestionItem).setCurrentPackageName(packageName);
            }
        }
    }
}
