/*
 * Carries out the tapped entry of the menu built by SelvezaMenu.showMenu. It toggles the app's
 * exclusion through SelvezaWhiteAppHelper, opens the send-report dialog or shows a status toast
 * for analysis and error declaration, or shares the message. The constructor receives the list,
 * context, anchor, model and popup that showMenu created, and the declaration branch also reads
 * SelvezaMenu's static selectedModel and sendReportEnabled. Analytics go through
 * SelvezaMenu.MenuActions.logEvent, and the popup is dismissed at the end of every tap.
 */
package app.brirazo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import analytics.AnalyticsEvents;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.PopupAdapter;

import event.bus.EventBuses;
import event.bus.EventTarget;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;

import intents.ActionType;

import java.util.AbstractMap;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import selveza.SelvezaWhiteAppHelper;

import app.alrito.NotiSelvezaDetectedModel;

/**
 * Handles a tap in the selveza item menu. The tapped entry is identified by its displayed text
 * rather than its position, so every MenuItem2 label must resolve to a distinct string. The first
 * matching branch wins.
 */
public final class SelvezaMenuClickListener implements AdapterView.OnItemClickListener {
    /**
     * The same list that showMenu filled and gave to the popup adapter, so a position maps to the
     * label shown.
     */
    public final ArrayList menuItems;
    /**
     * The context that showMenu received, used both to resolve label strings for matching and to
     * show toasts.
     */
    public final Context context;
    public final View anchorView;
    public final NotiSelvezaDetectedModel model;
    public final ListPopupWindow menuPopup;

    public SelvezaMenuClickListener(ArrayList menuItems, Context context, View anchorView, NotiSelvezaDetectedModel model, ListPopupWindow menuPopup) {
        this.menuItems = menuItems;
        this.context = context;
        this.anchorView = anchorView;
        this.model = model;
        this.menuPopup = menuPopup;
    }

    @Override
    public final void onItemClick(AdapterView view, View clickView, int position, long id) {
        // Each label is resolved again from resources and compared by string equality; a tap that
        // matches no label runs no branch and only dismisses the popup.
        if (Intrinsics.areEqual((Object) ((PopupAdapter.PopupItem) this.menuItems.get(position)).getMenu(), this.context.getResources().getString(SelvezaMenu.MenuItem2.ExcludeDetectionClear.getMenuRes()))) {
            // Reading SelvezaMenu.Companion makes SelvezaMenu initialize, which computes
            // sendReportEnabled; the value itself is discarded.
            SelvezaMenu.Companion.getClass();
            SelvezaWhiteAppHelper.Companion companion = SelvezaWhiteAppHelper.Companion;
            View it = this.anchorView;
            String string = this.model.packageName;
            Intrinsics.checkNotNullExpressionValue(string, "packageName");
            // Both exclusion branches make this same call with the package name and the model's
            // current isWhiteApp value; only their analytics differ.
            companion.changeIsWhiteApp(it, string, this.model.isWhiteApp());
            Bundle param = AnalyticsEvents.INSTANCE.getParam("Sm_ReleaseExclusion_Clicked");
            Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
            SelvezaMenu.MenuActions.logEvent(param);
        } else if (Intrinsics.areEqual((Object) ((PopupAdapter.PopupItem) this.menuItems.get(position)).getMenu(), this.context.getResources().getString(SelvezaMenu.MenuItem2.ExcludeDetection.getMenuRes()))) {
            SelvezaMenu.Companion.getClass();
            SelvezaWhiteAppHelper.Companion.changeIsWhiteApp(this.anchorView, this.model.packageName, this.model.isWhiteApp());
            Integer num = this.model.level;
            // Level 2 logs the danger event and level 1 the warning event; any other or null level
            // logs nothing.
            if (num != null && num.intValue() == 2) {
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Sm_Danger_Exclude_Clicked");
                Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                SelvezaMenu.MenuActions.logEvent(param);
            } else if (num != null && num.intValue() == 1) {
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Sm_Warning_Exclude_Clicked");
                Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                SelvezaMenu.MenuActions.logEvent(param);
            }
        } else if (Intrinsics.areEqual((Object) ((PopupAdapter.PopupItem) this.menuItems.get(position)).getMenu(), this.context.getResources().getString(SelvezaMenu.MenuItem2.RequestAnalysis.getMenuRes()))) {
            SelvezaMenu.Companion.getClass();
            Integer reportStatus = this.model.reportStatus;
            // The dialog opens only when reportStatus is 0 or the analysis failed, and a null
            // reportStatus counts as not 0. Example: reportStatus 0 opens the dialog. With
            // reportStatus null and no failure, a progressing analysis shows the waiting toast and
            // a finished one shows the already-analysed toast.
            if ((reportStatus == null || reportStatus.intValue() != 0) && !this.model.isAnalysisFail()) {
                if (!this.model.isAnalysisProgressing()) {
                    Toast.makeText(this.context, this.context.getResources().getString(R.string.selveza_analysis_already_msg), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.context, this.context.getResources().getString(R.string.selveza_dialog_analysis_waiting_message), Toast.LENGTH_SHORT).show();
                }
            } else {
                SelvezaMenu.MenuActions.showAnalysisDialog(this.model.id);
            }
            // This event is logged whichever outcome above ran, including the toasts.
            Bundle param = AnalyticsEvents.INSTANCE.getParam("Sm_Warning_Request_Clicked");
            Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
            SelvezaMenu.MenuActions.logEvent(param);
        } else if (Intrinsics.areEqual((Object) ((PopupAdapter.PopupItem) this.menuItems.get(position)).getMenu(), this.context.getResources().getString(SelvezaMenu.MenuItem2.DetectionErrorDeclaration.getMenuRes()))) {
            SelvezaMenu.Companion.getClass();
            // Unlike the analysis branch, a progressing analysis is checked first here, so it
            // shows the waiting toast even when reportStatus is 0.
            if (this.model.isAnalysisProgressing()) {
                Toast.makeText(this.context, this.context.getResources().getString(R.string.selveza_dialog_analysis_waiting_message), Toast.LENGTH_SHORT).show();
            } else {
                Integer reportStatus = this.model.reportStatus;
                if ((reportStatus == null || reportStatus.intValue() != 0) && !this.model.isAnalysisFail()) {
                    Toast.makeText(this.context, this.context.getResources().getString(R.string.selveza_declaration_already_msg), Toast.LENGTH_SHORT).show();
                } else {
                    ParamMap params = new ParamMap(SelvezaMenu.MenuActions.class);
                    ParamKey paramKey = ParamKey.DialogInfoDBID;
                    // The id comes from SelvezaMenu.selectedModel, which showMenu set to the model
                    // of the menu opened last, and a null there puts a null id. The
                    // IsSelvezaAnalysis flag is the sendReportEnabled value fixed at class
                    // initialization.
                    NotiSelvezaDetectedModel selected = SelvezaMenu.selectedModel;
                    ((AbstractMap) params).put(paramKey, selected == null ? null : Long.valueOf(selected.id));
                    ((AbstractMap) params).put(ParamKey.IsSelvezaAnalysis, Boolean.valueOf(SelvezaMenu.sendReportEnabled));
                    ActionType.ShowNotiSelvezaSendReportDialog.getItem().startAction(new Event(EventType.OnBtnClicked, params));
                }
            }
            // Logged for every outcome of this branch, toasts included.
            Bundle param = AnalyticsEvents.INSTANCE.getParam("Sm_Danger_Report_Clicked");
            Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
            SelvezaMenu.MenuActions.logEvent(param);
        } else if (Intrinsics.areEqual((Object) ((PopupAdapter.PopupItem) this.menuItems.get(position)).getMenu(), this.context.getResources().getString(SelvezaMenu.MenuItem2.Share.getMenuRes()))) {
            SelvezaMenu.Companion.getClass();
            // Sharing sends the message text and its level, then asks dialog targets on the event
            // bus to dismiss.
            ParamMap shareParams = new ParamMap(SelvezaMenu.MenuActions.class);
            ((AbstractMap) shareParams).put(ParamKey.SelvezaDetectedContent, this.model.content);
            ((AbstractMap) shareParams).put(ParamKey.SelvezaDetectedLevel, this.model.level);
            ActionType.ShareSelvezaMessage.getItem().startAction(new Event(EventType.OnBtnClicked, shareParams));
            EventType eventType = EventType.RequestDismissDialog;
            ParamMap dismissParams = new ParamMap(SelvezaMenu.MenuActions.class);
            EventTarget eventTarget = EventTarget.toDialog;
            EventBuses.postTo(eventType, dismissParams, eventTarget);
            Integer level = this.model.level;
            if (level != null && level.intValue() == 2) {
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Sm_Danger_Share_Clicked");
                Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                SelvezaMenu.MenuActions.logEvent(param);
            } else if (level != null && level.intValue() == 1) {
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Sm_Warning_Share_Clicked");
                Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                SelvezaMenu.MenuActions.logEvent(param);
            }
        }
        // Runs after every tap, matched or not, so the popup always closes.
        this.menuPopup.dismiss();
    }
}
