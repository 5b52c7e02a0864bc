/*
 * Dispatches a button click to one of several fixed behaviours, chosen by an integer code set at
 * construction. Many codes start a navigation action through an ActionType item with an
 * OnBtnClicked event. Some also send an analytics bundle, to FirebaseTracker,
 * WelraTiaCard.openHomeManagement, DashboardCardHolder or
 * SecurityPageFragment.startSecurityAction. Code 12 reads the clicked view's tag to pick its
 * analytics event, and code 19 only clears a floating capture setting. Codes outside 0 to 19 fall
 * back to opening the storage info start page.
 */
package app.briberel;

import android.os.Bundle;
import android.view.View;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.card.security.SecurityStorageCardView;
import com.dorvira.alyac.user_interface.card.security.SecurityStorageSubCardView;
import com.dorvira.alyac.user_interface.card.security.SecuritySubCardView;

import analytics.AnalyticsEvents;
import analytics.FirebaseTracker;
import app.actions.SuggestionItem;
import app.capture.FloatingSettings;
import app.welratia.DashboardCardHolder;
import app.welratia.WelraTiaCard;
import app.event.EventType;
import app.event.ParamMap;
import app.security2.SecurityPageFragment;
import app.storage3.StorageInfoFragment;
import kotlin.jvm.internal.Intrinsics;
import intents.ActionType;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. It is the listener's only state, so one instance always performs
     * the same behaviour on every click.
     */
    public final int action;

    public ActionClickListener(Object target, int action) {
        this.action = action;
    }

    public ActionClickListener(int action) {
        this.action = action;
    }

    /**
     * Fixes the code at 18, so clicks on this listener run the storage-permission request branch.
     */
    public ActionClickListener(StorageInfoFragment fragment, PrimaryProcessButton button) {
        this.action = 18;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle;
        switch (this.action) {
            case 0:
                ActionType.ShowBribeRelAutoDeleteSettingPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                break;
            case 1:
                ActionType.ShowQuaneViaGroupingDetailPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                break;
            case 2:
                ActionType.ShowQuaneViaAutoDeleteSettingPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                break;
            case 3:
                ActionType.ShowAlyacAdFreePage.getItem().startAction(new Event(EventType.OnBtnClicked));
                // Unlike codes 4 to 7, this branch sends its analytics event straight to
                // FirebaseTracker under the "Home_Tab" name, after navigation has started.
                FirebaseTracker.INSTANCE.sendFirebaseEvent("Home_Tab", AnalyticsEvents.INSTANCE.getParam("Home_AlyacAdFree_Clicked"));
                break;
            case 4:
                Bundle param = AnalyticsEvents.INSTANCE.getParam("HM_Notification_Touch");
                // checkNotNullExpressionValue throws if getParam returned null, so
                // openHomeManagement never receives a null bundle.
                Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                // Codes 4 to 7 share one shape: report the home-management touch event first, then
                // open the matching page.
                WelraTiaCard.openHomeManagement(param);
                ActionType.ShowQuaneViaPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                break;
            case 5:
                Bundle param2 = AnalyticsEvents.INSTANCE.getParam("HM_Quick_Clean_Touch");
                Intrinsics.checkNotNullExpressionValue(param2, "getParam(...)");
                WelraTiaCard.openHomeManagement(param2);
                ActionType.ShowFileCleanStartPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                break;
            case 6:
                Bundle param3 = AnalyticsEvents.INSTANCE.getParam("HM_Storage_Clean_Touch");
                Intrinsics.checkNotNullExpressionValue(param3, "getParam(...)");
                WelraTiaCard.openHomeManagement(param3);
                ActionType.ShowStorageInfoStartPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                break;
            case 7:
                Bundle param4 = AnalyticsEvents.INSTANCE.getParam("HM_Memory_Clean_Touch");
                Intrinsics.checkNotNullExpressionValue(param4, "getParam(...)");
                WelraTiaCard.openHomeManagement(param4);
                ActionType.ShowValreLixPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                break;
            case 8:
                ActionType.ShowAntiVirusScanProgressPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                break;
            case 9:
                ActionType.ShowAntiVirusStartPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                // Codes 9 to 11 reverse that order. They open their page or dialog first and only
                // then report the dashboard touch event.
                Bundle param5 = AnalyticsEvents.INSTANCE.getParam("HD_Scan_Touch");
                Intrinsics.checkNotNullExpressionValue(param5, "getParam(...)");
                DashboardCardHolder.Companion.sendDashboardEvent(param5);
                break;
            case 10:
                ActionType.ShowDraleNoPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                bundle = AnalyticsEvents.INSTANCE.getParam("HD_AntiFishing_Touch");
                Intrinsics.checkNotNullExpressionValue(bundle, "getParam(...)");
                DashboardCardHolder.Companion.sendDashboardEvent(bundle);
                break;
            case 11:
                // Unlike the other branches, which send a bare event, this one passes parameters
                // built from DashboardCardHolder.class into the event.
                ParamMap paramMap = new ParamMap(DashboardCardHolder.class);
                ActionType.AntiVirusDBUpdateDialog.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));
                Bundle param6 = AnalyticsEvents.INSTANCE.getParam("HD_DBUpdate_Touch");
                Intrinsics.checkNotNullExpressionValue(param6, "getParam(...)");
                DashboardCardHolder.Companion.sendDashboardEvent(param6);
                break;
            case 12:
                SecurityPageFragment.Companion companion = SecurityPageFragment.Companion;
                // The tag is compared by identity against the SecurityProduct constants. Product2
                // reports the auto-call click and Product3 the loss-protection click. Any other
                // tag, including null, does nothing.
                Object tag = view.getTag();
                if (tag == SecurityPageFragment.ProductAdapter.SecurityProduct.Product2) {
                    Bundle param7 = AnalyticsEvents.INSTANCE.getParam("Secu_AutoCall_Clicked");
                    Intrinsics.checkNotNullExpressionValue(param7, "getParam(...)");
                    SecurityPageFragment.startSecurityAction(param7);
                    break;
                } else if (tag == SecurityPageFragment.ProductAdapter.SecurityProduct.Product3) {
                    Bundle param8 = AnalyticsEvents.INSTANCE.getParam("Secu_LossProtection_Clicked");
                    Intrinsics.checkNotNullExpressionValue(param8, "getParam(...)");
                    SecurityPageFragment.startSecurityAction(param8);
                    break;
                } else {
                    break;
                }
            case 13:
                SecurityPageFragment.Companion companion2 = SecurityPageFragment.Companion;
                // Opens the same ad-free page as codes 3 and 17, but reports the click through the
                // security page path.
                ActionType.ShowAlyacAdFreePage.getItem().startAction(new Event(EventType.OnBtnClicked));
                Bundle param9 = AnalyticsEvents.INSTANCE.getParam("Secu_AlyacAdFree_Clicked");
                Intrinsics.checkNotNullExpressionValue(param9, "getParam(...)");
                SecurityPageFragment.startSecurityAction(param9);
                break;
            case 14:
                int state = SecurityStorageCardView.DEFAULT_STATE;
                break;
            case 15:
                int state2 = SecurityStorageSubCardView.DEFAULT_STATE;
                break;
            case 16:
                int state3 = SecuritySubCardView.DEFAULT_STATE;
                break;
            case 17:
                ActionType.ShowAlyacAdFreePage.getItem().startAction(new Event(EventType.OnBtnClicked));
                FirebaseTracker.INSTANCE.sendFirebaseEvent("All_Tab", AnalyticsEvents.INSTANCE.getParam("All_AlyacAdFree_Clicked"));
                break;
            case 18:
                StorageInfoFragment.Companion companion3 = StorageInfoFragment.Companion;
                // Throws right away if RequestStorageInfoPermission yields no item, before any
                // event is built.
                SuggestionItem item = ActionType.RequestStorageInfoPermission.getItem();
                Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                // The event parameters are built from PrimaryProcessButton.class, the button type
                // passed to the three-argument constructor.
                item.startAction(new Event(EventType.OnBtnClicked, new ParamMap(PrimaryProcessButton.class)));
                break;
            case 19:
                // Resets the shown flag of the capture-induce dialog. This branch does no
                // navigation and sends no analytics.
                FloatingSettings.INSTANCE.setShownCaptureInduceDialog(false);
                break;
            default:
                // Any unlisted code, for example 20 or -1, opens the storage info start page. That
                // is the same page as code 6, but without its analytics event.
                ActionType.ShowStorageInfoStartPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                break;
        }
    }
}
