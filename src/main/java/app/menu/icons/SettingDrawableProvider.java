/*
 * Supplies drawables for setting entries. A static table built at class load maps each listed
 * ItemProvider to a drawable resource id. Most entries use either a shared list-more button or a
 * gray right arrow. get loads the drawable through ResourceUtils. Unlike MenuDrawableProvider,
 * there is no fallback map, so unlisted items get null.
 */
package app.menu.icons;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dorvira.alyac.R;

import java.util.HashMap;

import app.actions.ItemProvider;
import provider.IconProvider;
import app.settings.ActionRegistry;
import app.resource.ResourceUtils;
import intents.ActionType;

public class SettingDrawableProvider implements IconProvider {
    /**
     * Filled only in the static block. Every stored value is a non-null Integer, which get relies
     * on when it unboxes.
     */
    public static final HashMap iconMap = new HashMap();

    /**
     * Casts the generic argument to ItemProvider. Any other type throws ClassCastException.
     */
    @Override
    public Object get(Context context, Object obj) {
        return get(context, (ItemProvider) obj);
    }

    static {
        // One boxed id shared by every entry that shows the list-more button, so changing it here
        // changes all of those entries at once.
        Integer valueOf = Integer.valueOf(R.drawable.btn_list_more);
        iconMap.put(ActionRegistry.AntiVirusScanReservation, valueOf);
        // The only entry that uses the rectangular test button drawable.
        iconMap.put(ActionRegistry.AntiVirusScanRangeForFilesSetting, Integer.valueOf(R.drawable.test_rect_button));
        iconMap.put(ActionType.ShowAntivirusScanHistoryPage, valueOf);
        iconMap.put(ActionType.ShowPrivacyManualCleanerPage, valueOf);
        iconMap.put(ActionType.ShowAntivirusExcludePage, valueOf);
        // The entries from here down to ShowRangeSettingBottomSheet use the gray right arrow, each
        // boxing the same id.
        iconMap.put(ActionType.ShowAlarmMaliciousAppFileSettingGroupPage, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionType.ShowAlarmSelvezaSettingGroupPage, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionType.ShowAlarmWifiSettingGroupPage, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionType.ShowAntiVirusSettingGroupPage, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionRegistry.ShowAppLockerPreferenceLockPage, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionType.ShowImageComparisonSettingPage, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionType.ShowQuickLaunchBarSettingGroupPage, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionType.ShowQuaneViaSettingGroupPage, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionType.ShowBribeRelAutoDeleteSettingPage, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionType.ShowValreLixSettingPage, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionType.ShowAlarmSettingGroupPage, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionType.ShowUsabilitySettingGroupPage, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionType.ShowVirusScanRangePage, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionType.ShowVirusScanReservationPage, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionType.ShowVirusExcludeDetectionPage, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        // The same key maps to a different drawable in MenuDrawableProvider, so an item's icon
        // depends on which provider is asked.
        iconMap.put(ActionType.AntiVirusDBUpdateDialog, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionType.ShowAppLockerTypePage, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionType.ShowAppLockerChangePwPage, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionType.ShowAppLockerPwHintPage, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionType.ShowQuaneViaAppListPage, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionType.ShowQuaneViaAutoDeleteSettingPage, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionType.ShowQuaneViaGroupingPage, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionType.ShowValreLixAddExcludeAppsPage, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionType.ShowAlarmCustomPage, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionType.ShowAlarmOhterPage, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionType.ShowInformationNoticeAlarm, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        iconMap.put(ActionType.ShowRangeSettingBottomSheet, Integer.valueOf(R.drawable.ico_arrow_right_gray_16));
        // The remaining entries go back to the shared list-more id.
        iconMap.put(ActionRegistry.ShowAlarmPreferencePage, valueOf);
        iconMap.put(ActionRegistry.ShowAppInfoPage, valueOf);
        iconMap.put(ActionRegistry.ShowPremiumInfo, valueOf);
        iconMap.put(ActionRegistry.ShowPremiumRegistryPage, valueOf);
        iconMap.put(ActionType.ShowWifiListPage, valueOf);
        iconMap.put(ActionType.ShowWifiPreferencePage, valueOf);
        iconMap.put(ActionRegistry.ShowWifiFavoriteManageDialog, valueOf);
        iconMap.put(ActionType.ShowDangerUserScoreAppListPage, valueOf);
        iconMap.put(ActionType.ShowAppListByStorageUsagePage, valueOf);
        iconMap.put(ActionRegistry.ShowAppLockerChangePageFromPreferencePage, valueOf);
        iconMap.put(ActionRegistry.ShowAppLockerResetQuestionSettingPage, valueOf);
    }

    /**
     * Example: ShowWifiListPage resolves here to the list-more drawable, while
     * MenuDrawableProvider maps the same key to the wifi-enable icon.
     */
    public Drawable get(Context context, ItemProvider itemProvider) {
        // containsKey alone guards the lookup. This holds only because no null values are ever
        // stored; a null value would fail on intValue.
        if (iconMap.containsKey(itemProvider)) {
            return ResourceUtils.getDrawable(context, ((Integer) iconMap.get(itemProvider)).intValue());
        }
        // Unlisted items yield null, and there is no fallback provider to ask.
        return null;
    }
}
