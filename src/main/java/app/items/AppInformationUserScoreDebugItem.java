/*
 * Package-name item whose type is the app-information user-score debug setting category.
 */
package app.items;

import app.actions.ItemProvider;
import intents.SettingCategory;

public class AppInformationUserScoreDebugItem extends PackageNameItem {

    @Override
    public ItemProvider getItemType() {
        return SettingCategory.AppInformationUserScoreDebug;
    }

}
