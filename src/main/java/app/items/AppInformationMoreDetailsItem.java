/*
 * Package-name item whose type is the app-information more-details setting category.
 */
package app.items;

import app.actions.ItemProvider;
import intents.SettingCategory;

public class AppInformationMoreDetailsItem extends PackageNameItem {

    @Override
    public ItemProvider getItemType() {
        return SettingCategory.AppInformationMoreDetails;
    }
}
