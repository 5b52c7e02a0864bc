/*
 * Supplies the alarm settings page with its card list: a fixed sequence of category header items,
 * each followed by the alarm toggles under it, with two toggles dropped outside Korea. getItems
 * builds that list afresh on every call and stores it in items. getItemViewType maps the item at a
 * position to an int view type through the card view registry.
 */
package app.settings2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.card.CardViewRegistry;
import app.card.CardViewType;
import app.card.EventBusStop;
import app.settings.ActionRegistry;
import app.util4.LocaleUtils;
import intents.SettingCategory;

public final class AlarmPreferenceAdapter extends EventBusStop {

    /**
     * Holds the list from the latest getItems call; it is null until getItems first runs.
     */
    public ArrayList<SuggestionItem> items;

    public AlarmPreferenceAdapter() {
    }

    @Override
    public int getItemViewType(int position) {
        // Calls getItems, so the whole list is rebuilt for each position asked about; the position
        // must lie within the list that call returns.
        ItemProvider itemType = getItems().get(position).getItemType();
        CardViewType viewType = CardViewRegistry.INSTANCE.getPreferenceViewType(itemType);
        return viewType.value(itemType);
    }

    @Override
    public List<SuggestionItem> getItems() {
        var tmp = new ArrayList<>(Arrays.asList(
                SettingCategory.CategoryCommonAlarm.getItem(),
                    ActionRegistry.AppUpdateAlarm.getItem(),
                    ActionRegistry.FloatingeAlarm.getItem(),
                    ActionRegistry.MarketingNoticeAlarm.getItem(),
                    ActionRegistry.InformationNoticeAlarm.getItem(),
                SettingCategory.CategoryAntiVirusAlarm.getItem(),
                    ActionRegistry.AntiVirusAlarm.getItem(),
                    ActionRegistry.AppInstallAlarm.getItem(),
                SettingCategory.CategoryBatteryAlarm.getItem(),
                    ActionRegistry.BatteryRecommendAlarm.getItem(),
                SettingCategory.CategoryFileCleaningAlarm.getItem(),
                    ActionRegistry.JunkFileAlarm.getItem(),
                    ActionRegistry.NotEnoughStorageAlarm.getItem(),
                    ActionRegistry.AppLeftJunkAlarm.getItem(),
                SettingCategory.CategoryAppManagementAlarm.getItem(),
                    ActionRegistry.AppManagementRecommendAlarm.getItem(),
                SettingCategory.CategoryWifiAlarm.getItem(),
                    ActionRegistry.WifiConnectionNotify.getItem(),
                SettingCategory.CategorySelvezaAlarm.getItem(),
                    ActionRegistry.DetectNotiSelvezaAlarm.getItem(),
                    ActionRegistry.AnalysisResultNotiSelvezaAlarm.getItem()
        ));

        // The field gets its own ArrayList, so the removals below change only this copy. In Korea
        // the list has 21 items; the two removals leave 19.
        this.items = new ArrayList<>(tmp);

        // Outside Korea two alarms are hidden. remove drops the first element equal to each item,
        // and the Selveza category header stays.
        if (!LocaleUtils.isKorea()) {
            items.remove(ActionRegistry.AnalysisResultNotiSelvezaAlarm.getItem());
            items.remove(ActionRegistry.InformationNoticeAlarm.getItem());
        }

        return items;
    }
}
