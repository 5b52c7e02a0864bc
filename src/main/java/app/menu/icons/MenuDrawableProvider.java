/*
 * Maps menu items to their drawable icons. A static table is built once at class load. It keys
 * ItemProvider values from several constant holders to drawable resource ids, and get looks the
 * item up there first and loads the drawable through ResourceUtils. Items missing from the table
 * fall back to a per-item IconProvider in fallbackMap, whose result is cast to Drawable. When
 * neither map has a non-null entry, get returns null, so callers must handle a missing icon.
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
import intents.SettingCategory;
import suggestion.BrightnessCardId;

public class MenuDrawableProvider implements IconProvider {
    /**
     * Drawable resource ids keyed by item, filled once in the static block and only read
     * afterwards by get. Several keys share the same drawable, so values are not unique.
     */
    public static final HashMap iconMap;
    /**
     * Per-item IconProvider consulted only when iconMap has no non-null id for the item. get casts
     * its result to Drawable, so any provider stored here must return one.
     */
    public static final HashMap fallbackMap = new HashMap();

    /**
     * Bridges the generic IconProvider signature to the typed overload. An argument that is not an
     * ItemProvider fails with ClassCastException.
     */
    @Override
    public Object get(Context context, Object obj) {
        return get(context, (ItemProvider) obj);
    }

    static {
        HashMap hashMap = new HashMap();
        iconMap = hashMap;
        // Keys come from different holders (card ids, action types, a setting category, registry
        // actions). Lookups use equals and hashCode, so the exact key object type matters.
        hashMap.put(BrightnessCardId.SuggestRequestAppReview, Integer.valueOf(R.drawable.ico_cardicon_review));
        iconMap.put(BrightnessCardId.SuggestFinish, Integer.valueOf(R.drawable.img_done_alyac));
        iconMap.put(ActionType.AntiVirusDBUpdateDialog, Integer.valueOf(R.drawable.btn_maintab_virus_db));
        iconMap.put(ActionType.ShowAntiVirusScanRangeDialog, Integer.valueOf(R.drawable.btn_maintab_virus_range));
        iconMap.put(ActionType.ShowImageComparisonStartPage, Integer.valueOf(R.drawable.ico_menu_similar_photos_clean_32));
        iconMap.put(ActionType.ShowVallaVikMainPage, Integer.valueOf(R.drawable.ico_menu_image_scanner_32));
        iconMap.put(ActionType.ShowDalteNiaPage, Integer.valueOf(R.drawable.ico_menu_photo_meta_32));
        iconMap.put(ActionType.ShowNotiSelvezaPage, Integer.valueOf(R.drawable.ico_menu_selveza_protection_32));
        iconMap.put(ActionType.ShowAntiVirusStartPage, Integer.valueOf(R.drawable.ico_menu_virus_scanner_32));
        iconMap.put(ActionType.ShowDraleNoPage, Integer.valueOf(R.drawable.ico_menu_antiphishing_32));
        iconMap.put(ActionType.ShowQShingPage, Integer.valueOf(R.drawable.ico_menu_qshing_32));
        iconMap.put(ActionType.ShowValreLixPage, Integer.valueOf(R.drawable.ico_menu_memory_managemont_32));
        iconMap.put(ActionType.ShowAppManagementPage, Integer.valueOf(R.drawable.ico_menu_app_management_32));
        iconMap.put(ActionType.ShowWifiPage, Integer.valueOf(R.drawable.ico_menu_wifi_security_32));
        iconMap.put(ActionType.ShowAppLocker, Integer.valueOf(R.drawable.ico_menu_app_lock_32));
        iconMap.put(ActionType.ShowCommonPreferencePage, Integer.valueOf(R.drawable.ico_drawer_setting));
        iconMap.put(ActionType.ShowPhoneLossProtect, Integer.valueOf(R.drawable.ico_menu_phone_loss_protection_32));
        iconMap.put(ActionType.ShowAutoCall, Integer.valueOf(R.drawable.ico_menu_auto_call_32));
        iconMap.put(ActionType.ShowFileCleanStartPage, Integer.valueOf(R.drawable.ico_menu_quick_clean_32));
        iconMap.put(ActionType.ShowStorageInfoStartPage, Integer.valueOf(R.drawable.ico_menu_storage_clean_32));
        // The exclusion page, the scan-history page and the reserved-scan result below all share
        // the plain circle drawable.
        iconMap.put(ActionType.ShowAntivirusExcludePage, Integer.valueOf(R.drawable.circle));
        iconMap.put(ActionType.ShowAntivirusScanHistoryPage, Integer.valueOf(R.drawable.circle));
        iconMap.put(ActionType.ShowWifiPreferencePage, Integer.valueOf(R.drawable.ico_wifi_setting));
        iconMap.put(ActionType.ShowWifiListPage, Integer.valueOf(R.drawable.ico_wifi_enable));
        iconMap.put(ActionType.ShowPrivacyManualCleanerPage, Integer.valueOf(R.drawable.ico_menu_browsing_clear_32));
        iconMap.put(ActionType.ShowInAppPurchaseRecovery, Integer.valueOf(R.drawable.ico_menu_noad_32));
        iconMap.put(ActionType.ShowContactUs, Integer.valueOf(R.drawable.ico_menu_customer_support_32));
        iconMap.put(ActionType.ShowSpamSettingPhoneNumberContactFragment, Integer.valueOf(R.drawable.ico_dialog_know));
        iconMap.put(ActionType.ShowSelvezaSettingPhoneNumberContactFragment, Integer.valueOf(R.drawable.ico_dialog_know));
        iconMap.put(ActionType.ShowStorageInfoPage, Integer.valueOf(R.drawable.btn_maintab_clean_storage));
        iconMap.put(ActionType.ShowDefaultBrowserHistoryCleanerDialog, Integer.valueOf(R.drawable.btn_maintab_clean_browser));
        iconMap.put(ActionType.ShowClipboardHistoryCleanerDialog, Integer.valueOf(R.drawable.btn_maintab_clean_clipboard));
        iconMap.put(ActionType.ShowDangerUserScoreAppListPage, Integer.valueOf(R.drawable.ico_app_caution));
        iconMap.put(ActionType.ShowAppListByStorageUsagePage, Integer.valueOf(R.drawable.ico_app_capacity));
        iconMap.put(ActionType.ShowSecurityNoticePage, Integer.valueOf(R.drawable.ico_menu_security_notice_32));
        iconMap.put(ActionType.ShowQuaneViaPage, Integer.valueOf(R.drawable.ico_menu_notification_cock_32));
        iconMap.put(ActionType.ShowBribeRelPage, Integer.valueOf(R.drawable.ico_menu_notification_eraser_32));
        // The only key taken from the setting category holder.
        iconMap.put(SettingCategory.AntiVirusReservedScanResult, Integer.valueOf(R.drawable.circle));
        iconMap.put(ActionType.ShowDownloadFolderPage, Integer.valueOf(R.drawable.ic_btn_maintab_organize_photos_download));
        iconMap.put(ActionType.ShowScreenshotFolderPage, Integer.valueOf(R.drawable.ic_btn_maintab_organize_photos_screenshot));
        iconMap.put(ActionRegistry.AntiVirusScanReservation, Integer.valueOf(R.drawable.btn_maintab_virus_reserve));
        iconMap.put(ActionRegistry.SpamBlockUnknown, Integer.valueOf(R.drawable.ico_cardicon_anonymous));
        iconMap.put(ActionRegistry.SpamBlockNonInContactList, Integer.valueOf(R.drawable.ico_cardicon_warning_s));
        // All four permission-request actions share the same warning-line drawable.
        iconMap.put(ActionType.RequestSpamPermission, Integer.valueOf(R.drawable.ico_warning_line));
        iconMap.put(ActionType.RequestNotiSelvezaPermission, Integer.valueOf(R.drawable.ico_warning_line));
        iconMap.put(ActionType.RequestAppManagementPermission, Integer.valueOf(R.drawable.ico_warning_line));
        iconMap.put(ActionType.RequestAppManagementDataNetworkUsagePermission, Integer.valueOf(R.drawable.ico_warning_line));
    }

    /**
     * Resolution order is iconMap id, then fallback provider, then null. For example, ShowWifiPage
     * hits iconMap and returns the wifi-security drawable without touching fallbackMap. An item in
     * neither map returns null.
     */
    public Drawable get(Context context, ItemProvider itemProvider) {
        HashMap hashMap = iconMap;
        // A key mapped to null counts as absent here and falls through to the fallback instead of
        // failing on unboxing.
        if (hashMap.containsKey(itemProvider) && hashMap.get(itemProvider) != null) {
            return ResourceUtils.getDrawable(context, ((Integer) hashMap.get(itemProvider)).intValue());
        }
        HashMap hashMap2 = fallbackMap;
        // No fallback either, so null means the item has no icon.
        if (!hashMap2.containsKey(itemProvider) || hashMap2.get(itemProvider) == null) {
            return null;
        }
        return (Drawable) ((IconProvider) hashMap2.get(itemProvider)).get(context, itemProvider);
    }
}
