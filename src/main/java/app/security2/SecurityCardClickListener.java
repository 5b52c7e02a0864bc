/*
 * Click handler for the security page's cards, where the int given at construction picks the card.
 * Each branch starts one action, usually an ActionType item fired with an OnBtnClicked event, then
 * fetches a Bundle from AnalyticsEvents by a fixed key and passes it to
 * SecurityPageFragment.startSecurityAction. The fragment reference is used only to read a string
 * resource and to supply its class.
 */
package app.security2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import analytics.AnalyticsEvents;
import app.event.EventType;
import app.event.ParamMap;
import intents.ActionType;
import intents.IntentLauncher;

public final class SecurityCardClickListener implements View.OnClickListener {
    // Selects which card action this listener performs.
    public final int type;
    /**
     * Read only by types 4 and 8.
     */
    public final SecurityPageFragment fragment;

    /**
     * Stores the type unchecked; any int is accepted and unmatched values fall to the default
     * branch.
     */
    public SecurityCardClickListener(SecurityPageFragment securityPageFragment, int i) {
        this.type = i;
        this.fragment = securityPageFragment;
    }

    @Override
    public final void onClick(View v) {
        // Several types share a destination and differ only in the key passed on: 0 and 3 both
        // open the Wifi page, 5 and 11 the storage info page, 6 and 15 the app management page,
        // and 17 and 20 are identical in full.
        switch (this.type) {
            case 0: {
                // The action is started before the bundle is fetched, so an exception from
                // startAction skips the startSecurityAction call.
                ActionType.ShowWifiPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                // The bundle is looked up again on every click rather than held by the listener.
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Secu_Wifi_Clicked_SecuManage");
                SecurityPageFragment.startSecurityAction(param);
                return;
            }
            case 1: {
                ActionType.ShowClipboardHistoryCleanerDialog.getItem().startAction(new Event(EventType.OnBtnClicked));
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Secu_ClipboardClean_Clicked");
                SecurityPageFragment.startSecurityAction(param);
                return;
            }
            case 2: {
                ActionType.ShowAppLocker.getItem().startAction(new Event(EventType.OnBtnClicked));
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Secu_Applock_Clicked_SecuManage");
                SecurityPageFragment.startSecurityAction(param);
                return;
            }
            // Same action as type 0; only the key differs, separating this card from the one for
            // type 0.
            case 3: {
                ActionType.ShowWifiPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Secu_Wifi_Clicked_Need");
                SecurityPageFragment.startSecurityAction(param);
                return;
            }
            case 4: {
                // Type 4 skips the ActionType items and opens the URL from the
                // security_card_security_magazine_go_url string with an ACTION_VIEW intent.
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse(this.fragment.getString(R.string.security_card_security_magazine_go_url)));
                // IntentLauncher is started with a null event, unlike every other branch.
                new IntentLauncher(intent).startAction(null);
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Secu_SecurityNews_Clicked");
                SecurityPageFragment.startSecurityAction(param);
                return;
            }
            case 5: {
                ActionType.ShowStorageInfoStartPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Secu_Sc_Clicked_Sc");
                SecurityPageFragment.startSecurityAction(param);
                return;
            }
            case 6: {
                ActionType.ShowAppManagementPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Secu_App_Clicked_Sc");
                SecurityPageFragment.startSecurityAction(param);
                return;
            }
            case 7: {
                // Types 7 to 16 and 18 all use keys ending in MainFeature.
                ActionType.ShowAntiVirusStartPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Secu_Scan_Clicked_MainFeature");
                SecurityPageFragment.startSecurityAction(param);
                return;
            }
            case 8: {
                // Type 8 is the only branch that attaches a ParamMap, built from the fragment's
                // class, to its OnBtnClicked event.
                ParamMap paramMap = new ParamMap(this.fragment.getClass());
                ActionType.AntiVirusDBUpdateDialog.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Secu_DBUpdate_Clicked_MainFeature");
                SecurityPageFragment.startSecurityAction(param);
                return;
            }
            case 9: {
                ActionType.ShowFileCleanStartPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Secu_Qc_Clicked_MainFeature");
                SecurityPageFragment.startSecurityAction(param);
                return;
            }
            case 10: {
                ActionType.ShowDalteNiaPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Secu_Pd_Clicked_MainFeature");
                SecurityPageFragment.startSecurityAction(param);
                return;
            }
            case 11: {
                // Same action as type 5, with a key ending in MainFeature rather than Sc.
                ActionType.ShowStorageInfoStartPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Secu_Sc_Clicked_MainFeature");
                SecurityPageFragment.startSecurityAction(param);
                return;
            }
            case 12: {
                ActionType.ShowQShingPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Secu_Qr_Clicked_MainFeature");
                SecurityPageFragment.startSecurityAction(param);
                return;
            }
            case 13: {
                ActionType.ShowVallaVikMainPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Secu_Sd_Clicked_MainFeature");
                SecurityPageFragment.startSecurityAction(param);
                return;
            }
            case 14: {
                ActionType.ShowImageComparisonStartPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Secu_Pc_Clicked_MainFeature");
                SecurityPageFragment.startSecurityAction(param);
                return;
            }
            case 15: {
                // Same action as type 6 with a different key.
                ActionType.ShowAppManagementPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Secu_AppMan_Clicked_MainFeature");
                SecurityPageFragment.startSecurityAction(param);
                return;
            }
            case 16: {
                ActionType.ShowNotiSelvezaPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Secu_Sm_Clicked_MainFeature");
                SecurityPageFragment.startSecurityAction(param);
                return;
            }
            case 17: {
                ActionType.ShowQuaneViaPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Secu_Notification_Clicked");
                SecurityPageFragment.startSecurityAction(param);
                return;
            }
            case 18: {
                ActionType.ShowDraleNoPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Secu_Af_Clicked_MainFeature");
                SecurityPageFragment.startSecurityAction(param);
                return;
            }
            case 19: {
                ActionType.ShowBribeRelPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Secu_BribeRel_Clicked");
                SecurityPageFragment.startSecurityAction(param);
                return;
            }
            case 20: {
                // Identical to type 17 in both action and key, so both types pass the same bundle
                // on.
                ActionType.ShowQuaneViaPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Secu_Notification_Clicked");
                SecurityPageFragment.startSecurityAction(param);
                return;
            }
            // Any type not matched above, including 21 or higher and negative values, opens the
            // privacy manual cleaner page.
            default: {
                ActionType.ShowPrivacyManualCleanerPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Secu_InternetClean_Clicked");
                SecurityPageFragment.startSecurityAction(param);
                return;
            }
        }
    }
}
