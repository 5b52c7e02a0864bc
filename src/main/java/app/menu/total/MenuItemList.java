/*
 * Builds the flat item list for a total-menu screen and is itself a FlexibleAdapter over any list
 * it is given. The static getItemList hands off to the single Companion, which assembles five
 * sections in a fixed order: security, management, one advertisement slot, customer help, and
 * events/news. Each section is filled into its own list and then appended whole, so item order is
 * plain insertion order. The static noticeRegisterPushCount is shared state that is read only
 * while a list is built, so a value set through the companion setter shows up in the next list
 * built, not in one built earlier.
 */
package app.menu.total;

import android.content.Context;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import intents.ActionType;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.list.item.BaseItem;

import menu.list.AdvertisementMenuItem;
import menu.list.BannerListItem;
import menu.list.HeaderMenuItem;
import menu.list.LineMenuItem;
import menu.list.TotalMenuItem;

import org.jetbrains.annotations.NotNull;

import app.dispatch4.PurchaseHelper;

import app.core2.UserModeManager;
import app.core2.UserType;

public final class MenuItemList extends FlexibleAdapter {

    /**
     * Copied into the security notice item as an int at build time, so lists that already exist
     * keep the old value.
     */
    public static int noticeRegisterPushCount = 0;

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Each call builds a new list with new item objects, so callers can't share or mutate one
     * cached menu.
     */
    public static List<BaseItem> getItemList(@NotNull Context context) {
        return Companion.getItemList(context);
    }

    /**
     * Wraps a ready list, such as the one getItemList returns; the list must not be null.
     */
    public MenuItemList(@NotNull List<? extends BaseItem> list) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "list");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Reads the same static field that getItemList passes to the security notice entry.
         */
        public final int getNoticeRegisterPushCount() {
            return MenuItemList.noticeRegisterPushCount;
        }

        public final void setNoticeRegisterPushCount(int i) {
            MenuItemList.noticeRegisterPushCount = i;
        }

        /**
         * The sections come out in this order: security, management, advertisement, support,
         * events/news. The first three section lists that carry a header end with a LineMenuItem
         * divider, while the advertisement section and the final events/news section have none.
         */
        @NotNull
        public final List<BaseItem> getItemList(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Collects the sections in order; every section is appended with addAll once it is
            // complete.
            List arrayList = new ArrayList();
            Companion companion = MenuItemList.Companion;
            companion.getClass();
            ArrayList securityMenuList = new ArrayList<BaseItem>();
            // The section header text is resolved from resources on each build, so it follows the
            // Context's current locale.
            String string = context.getString(R.string.total_menu_category_security);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            securityMenuList.add(new HeaderMenuItem(string));

            // An icon or title of 0 leaves it to the action; every entry shows its icon.
            securityMenuList.add(new TotalMenuItem(ActionType.ShowAntiVirusStartPage, 0, 0, false, 0, true));
            securityMenuList.add(new TotalMenuItem(ActionType.AntiVirusDBUpdateDialog, R.drawable.ico_menu_update_32, R.string.total_menu_title_update, false, 0, true));
            securityMenuList.add(new TotalMenuItem(ActionType.ShowDraleNoPage, 0, 0, false, 0, true));
            securityMenuList.add(new TotalMenuItem(ActionType.ShowQShingPage, 0, 0, false, 0, true));

            // The Korea check runs on every build, so the list follows the user mode at call time.
            // This entry sits between QShing and selveza only because of insertion order.
            if (UserModeManager.INSTANCE.isKorea()) {
                securityMenuList.add(new TotalMenuItem(ActionType.ShowVallaVikMainPage, 0, 0, false, 0, true));
            }

            securityMenuList.add(new TotalMenuItem(ActionType.ShowNotiSelvezaPage, 0, R.string.total_menu_title_selveza, false, 0, true));
            securityMenuList.add(new TotalMenuItem(ActionType.ShowDalteNiaPage, 0, 0, false, 0, true));
            securityMenuList.add(new TotalMenuItem(ActionType.ShowWifiPage, 0, R.string.total_menu_title_wifi, false, 0, true));
            securityMenuList.add(new TotalMenuItem(ActionType.ShowAppLocker, 0, 0, false, 0, true));
            securityMenuList.add(new TotalMenuItem(ActionType.ShowPrivacyManualCleanerPage, 0, 0, false, 0, true));
            securityMenuList.add(new TotalMenuItem(ActionType.ShowClipboardHistoryCleanerDialog, R.drawable.ico_menu_clipboard_clear_32, 0,false, 0, true));
            // In non-Korea mode the security section holds 12 entries: the header, 10 actions and
            // the divider. Korea mode adds this pair and the earlier conditional entry, for 15
            // entries in all.
            if (UserModeManager.INSTANCE.isKorea()) {
                securityMenuList.add(new TotalMenuItem(ActionType.ShowPhoneLossProtect, 0, 0, false, 0, true));
                securityMenuList.add(new TotalMenuItem(ActionType.ShowAutoCall, 0, 0, false, 0, true));
            }

            // Each divider gets its own id string: divider1, divider2 and divider3.
            securityMenuList.add(new LineMenuItem("divider1"));
            arrayList.addAll(securityMenuList);


            companion.getClass();
            ArrayList generalMenuList = new ArrayList<BaseItem>();
            String string2 = context.getString(R.string.total_menu_category_management);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            generalMenuList.add(new HeaderMenuItem(string2));

            generalMenuList.add(new TotalMenuItem(ActionType.ShowFileCleanStartPage, 0, 0, false, 0, true));
            generalMenuList.add(new TotalMenuItem(ActionType.ShowStorageInfoStartPage, 0, 0, false, 0, true));
            generalMenuList.add(new TotalMenuItem(ActionType.ShowImageComparisonStartPage, 0, R.string.total_menu_title_image_comparison, false, 0, true));
            generalMenuList.add(new TotalMenuItem(ActionType.ShowAppManagementPage, 0, 0, false, 0, true));
            generalMenuList.add(new TotalMenuItem(ActionType.ShowQuaneViaPage, 0, 0, false, 0, true));
            // This is the only entry that passes true as the fourth argument.
            generalMenuList.add(new TotalMenuItem(ActionType.ShowBribeRelPage, 0, 0, true, 0, true));
            generalMenuList.add(new TotalMenuItem(ActionType.ShowValreLixPage, 0, 0, false, 0, true));

            generalMenuList.add(new LineMenuItem("divider2"));
            arrayList.addAll(generalMenuList);


            companion.getClass();
            ArrayList advertisementMenuList = new ArrayList<BaseItem>();

            // A single advertisement item for the TotalMenuMiddle placement, with no header. It
            // sits between the management divider and the support header.
            AdvertisementPlacementId id = AdvertisementPlacementId.TotalMenuMiddle;
            AdvertisementMenuItem advertiseMenuItem = new AdvertisementMenuItem("total_middle_advertise", id);
            advertisementMenuList.add(advertiseMenuItem);
            arrayList.addAll(advertisementMenuList);



            companion.getClass();
            ArrayList supportMenuList = new ArrayList<BaseItem>();
            String string3 = context.getString(R.string.total_menu_category_customer_help);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            supportMenuList.add(new HeaderMenuItem(string3));

            // The restore entry appears only when PurchaseHelper allows it, and it is placed ahead
            // of contact-us.
            if (PurchaseHelper.Companion.shouldShowAlyacAdFreeEntry()) {
                supportMenuList.add(new TotalMenuItem(ActionType.ShowInAppPurchaseRecovery, 0, R.string.in_app_restore_check, false, 0, true));
            }
            supportMenuList.add(new TotalMenuItem(ActionType.ShowContactUs, 0, R.string.total_menu_title_contact_us, false, 0, true));


            // The only entry whose fifth argument isn't 0: it receives the shared count as it
            // stands at this moment.
            supportMenuList.add(new TotalMenuItem(ActionType.ShowSecurityNoticePage, 0, R.string.security_notice_title, false, noticeRegisterPushCount, true));
            supportMenuList.add(new LineMenuItem("divider3"));
            arrayList.addAll(supportMenuList);



            companion.getClass();
            ArrayList eventMenuList = new ArrayList<BaseItem>();

            // The event header and its banner need both Korea mode and a user mode without
            // USER_B2B. The news header and banner below are always added, so every list ends with
            // the news banner.
            if (UserModeManager.INSTANCE.isKorea() && !UserModeManager.INSTANCE.isContainMyMode(UserType.USER_B2B)) {
                String string4 = context.getString(R.string.total_menu_category_event);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                eventMenuList.add(new HeaderMenuItem(string4));
                eventMenuList.add(new BannerListItem("BANNER_EVENT"));
            }
            String string5 = context.getString(R.string.total_menu_category_news);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            eventMenuList.add(new HeaderMenuItem(string5));
            eventMenuList.add(new BannerListItem("BANNER_NEWS"));
            arrayList.addAll(eventMenuList);


            // A fresh list on every call; the caller owns it.
            return arrayList;
        }
    }
}
