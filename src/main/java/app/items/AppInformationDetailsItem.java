/*
 * Package-name item whose type is the app-information details setting category.
 */
package app.items;

import app.actions.ItemProvider;
import intents.SettingCategory;

public class AppInformationDetailsItem extends PackageNameItem   {

    @Override
    public ItemProvider getItemType() {
        return SettingCategory.AppInformationDetails;
    }

}
