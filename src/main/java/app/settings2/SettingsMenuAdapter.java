/*
 * Supplies the main settings menu: four category headers, each followed by the entries that open
 * its settings page or action. The privacy protection option appears only when PageSettings
 * requires it. getItems rebuilds the list on every call, and getItemViewType maps each item to its
 * card view type through the registry. Creating and binding view holders is left to the base
 * adapter.
 */
package app.settings2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.card.CardViewRegistry;
import app.card.CardViewType;
import app.card.EventBusStop;
import app.pages.migration.PageSettings;
import app.settings.ActionRegistry;
import intents.ActionType;
import intents.SettingCategory;

public class SettingsMenuAdapter extends EventBusStop {

    public SettingsMenuAdapter() {
        super();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Calls getItems for each position, so the list and its privacy condition are rebuilt
        // every time.
        ItemProvider itemType = getItems().get(position).getItemType();
        CardViewType viewType = CardViewRegistry.INSTANCE.getPreferenceViewType(itemType);
        return viewType.value(itemType);
    }

    @Override
    public List<SuggestionItem> getItems() {
        var finalItems = new ArrayList<SuggestionItem>();

        var tmp = new ArrayList<SuggestionItem>();

        // The list has 21 items, or 22 with the privacy option: 4 headers plus 3, 7, 3, and 4 or 5
        // entries.
        tmp.add(SettingCategory.SettingCategoryRealTimeProtection.getItem());
        tmp.add(ActionType.ShowAlarmMaliciousAppFileSettingGroupPage.getItem());
        tmp.add(ActionType.ShowAlarmSelvezaSettingGroupPage.getItem());
        tmp.add(ActionType.ShowAlarmWifiSettingGroupPage.getItem());

        tmp.add(SettingCategory.SettingCategoryAntiVirusManage.getItem());
        tmp.add(ActionType.ShowAntiVirusSettingGroupPage.getItem());
        tmp.add(ActionRegistry.ShowAppLockerPreferenceLockPage.getItem());
        tmp.add(ActionType.ShowImageComparisonSettingPage.getItem());
        tmp.add(ActionType.ShowQuickLaunchBarSettingGroupPage.getItem());
        tmp.add(ActionType.ShowQuaneViaSettingGroupPage.getItem());
        tmp.add(ActionType.ShowBribeRelAutoDeleteSettingPage.getItem());
        tmp.add(ActionType.ShowValreLixSettingPage.getItem());

        tmp.add(SettingCategory.SettingCategoryAlarmUsability.getItem());
        tmp.add(ActionType.ShowAlarmSettingGroupPage.getItem());
        tmp.add(ActionType.ShowUsabilitySettingGroupPage.getItem());
        tmp.add(ActionType.RegisterB2bLicense.getItem());

        tmp.add(SettingCategory.SettingCategoryAppInformation.getItem());
        tmp.add(ActionType.ShowPrivacy.getItem());
        // Evaluated on each getItems call, so the menu follows the current requirement.
        if (PageSettings.INSTANCE.isPrivacyOptionRequired()) {
            tmp.add(ActionType.ShowPrivacyProtectOption.getItem());
        }
        tmp.add(ActionType.ShowOpenSourceInfoPage.getItem());
        tmp.add(ActionType.ShowTermsOfService.getItem());
        tmp.add(ActionType.ShowInformationPage.getItem());

        finalItems.addAll(tmp);

        // Each call returns a new list, so a caller can modify it without touching another call's
        // result.
        return new ArrayList<>(finalItems);
    }
}
