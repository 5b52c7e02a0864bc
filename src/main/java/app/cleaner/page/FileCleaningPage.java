/*
 * File cleaning page. Starting it routes the request toward BeltaLorProgressFragment and fires two
 * helper actions that only supply analytics labels and parameters. It also records the
 * UseExistUnsolvedProblems flag from the start event. onEvent later copies that stored flag into
 * every event sent by BeltaLorProgressFragment, and starts the full junk file scan when that
 * fragment reports OnUiPrepared. doStartAction therefore has to run first for the flag to carry
 * anything but false. getCustomLabel and getParameter choose analytics labels by the annotation
 * type being asked about and by flags on the event.
 */
package app.cleaner.page;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import analytics.ActionAnnotation;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.action.SenderItemType;
import app.actions.ActionItem;
import app.actions.ItemProvider;
import app.actions.PermissionAware;
import app.core2.IntegratedIssues;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.zenbeto.ZenbeToManager;
import app.notification3.PromotedIssueNotifier;
import app.beltalor.BeltaLorProgressFragment;
import app.util4.StringUtils;
import intents.ActionType;
import permissions.PermissionCheckItem;
import safety.issue.IssueCategory;

@FirebaseEvent
@ActionAnnotation
public class FileCleaningPage extends StartActionPage implements PermissionAware {

    /**
     * Written by doStartAction and read by onEvent; it stays false until a start event carries the
     * flag.
     */
    public boolean useExistUnsolvedProblems = false;

    @Override
    public final Class getFragmentClass() {
        return BeltaLorProgressFragment.class;
    }

    /**
     * The fragment class used by the base path is BeltaLorProgressFragment.
     */
    @Override
    public final void doStartAction(Event event) {
        // The start button is forwarded to the file clean start page as a button click
        if (EventType.OnStartBtnClicked == event.type) {
            // The new OnBtnClicked event keeps the original sender but none of the original
            // params.
            ParamMap param = new ParamMap(event.getSender());
            Event summonPopup = new Event(EventType.OnBtnClicked, param);
            ActionType.ShowFileCleanStartPage.getItem().startAction(summonPopup);
        } else {
            // Any other event type goes through StartActionPage, which posts only for its four
            // accepted event types.
            super.doStartAction(event);
        }

        (new OngoingCleanLabel()).startAction(event);
        (new BeltaLorShortcut()).startAction(event);

        // A missing key defaults to false, so a start without the flag resets any earlier true.
        useExistUnsolvedProblems = event.params.getBoolean(ParamKey.UseExistUnsolvedProblems, false);
    }

    @Override
    public ParamMap getAdditionalEventParameter() {
        return null;
    }

    @Override
    public String getCustomLabel(Event event, Annotation type) {
        // ActionAnnotation labels describe notification and main-button touches when a storage
        // issue exists. FirebaseEvent labels need only the issue-notification flag.
        if (type instanceof ActionAnnotation) {
            if (event.type == EventType.OnNotificationTouched) {
                if (event.params.getBoolean(ParamKey.IsOngoingNotification, false)) {
                    if (IntegratedIssues.hasStorageIssue()) {
                        return "ON_903_CU_Issue_Touch";
                    }
                } else if (event.params.getBoolean(ParamKey.IsIssueNotification, false)) {
                    if (PromotedIssueNotifier.INSTANCE.getLastRequestedIssue().getCategory() == IssueCategory.File) {
                        // substring(1) drops the first character of the query id, so an id "Q17"
                        // gives "NO_A_CL_17_Touch". An empty id would throw
                        // StringIndexOutOfBoundsException.
                        return StringUtils.concat("NO_A_CL_", ZenbeToManager.INSTANCE.getQueryId(PromotedIssueNotifier.INSTANCE.getLastRequestedIssue()).substring(1), "_Touch");
                    }
                }
            } else if (event.type == EventType.OnBtnClicked) {
                if (IntegratedIssues.hasStorageIssue() && event.params.getBoolean(ParamKey.IsMain, false)) {
                    return "CL_301_Main_Btn_Touch_Issue";
                }
            }
        } else if (type instanceof FirebaseEvent) {
            if (event.params.getBoolean(ParamKey.IsIssueNotification, false)) {
                return "K_22_Image_13000_14999";
            }
        }
        return null;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowFileCleaningProgressPage;
    }

    @Override()
    public android.os.Bundle getParameter(Event event, Annotation type) {
        if (type instanceof FirebaseEvent) {
            if (event.params.getBoolean(ParamKey.IsIssueNotification, false)) {
                // Builds the same key as the issue-notification label in getCustomLabel and looks
                // up its analytics bundle.
                String baseKey = StringUtils.concat("NO_A_CL_", ZenbeToManager.INSTANCE.getQueryId(PromotedIssueNotifier.INSTANCE.getLastRequestedIssue()).substring(1), "_Touch");
                return AnalyticsEvents.INSTANCE.getParam(baseKey);
            }
        }
        return null;
    }

    @FirebaseEvent
    public class BeltaLorShortcut extends ActionItem {
        @Override
        public void doStartAction(Event event) {
            if (event.params.containsKey(ParamKey.IsShortcut)) {
                // The shortcut flag is read but not used yet
                event.params.getBoolean(ParamKey.IsShortcut);
            }
        }

        @Override
        public String getCustomLabel(Event event, Annotation type) {
            if (event.params.containsKey(ParamKey.IsShortcut)) {
                return event.params.getBoolean(ParamKey.IsShortcut) ? "Quickmenu" : null;
            } else {
                return null;
            }
        }

        @Override
        public android.os.Bundle getParameter(Event event, Annotation type) {
            return AnalyticsEvents.INSTANCE.getParam("QuickMenu_BeltaLor_Clicked");
        }
    }

    @ActionAnnotation
    public class OngoingCleanLabel extends ActionItem {
        @Override
        public String getCustomLabel(Event event, Annotation type) {
            if (event.type == EventType.OnNotificationTouched) {
                if (event.params.getBoolean(ParamKey.IsOngoingNotification, false)) {
                    return "ON_903_CU_All_Touch";
                }
            } else if (event.type == EventType.OnBtnClicked) {
                if (event.params.getBoolean(ParamKey.IsMain, false)) {
                    return "CL_301_Main_Btn_Touch";
                }
            }
            return null;
        }
    }


    @Override
    public PermissionCheckItem getPermissionIssue() {
        return PermissionCheckItem.FileCleaningPermissionDenied;
    }

    @Override
    public ItemProvider getPermissionRequestAction() {
        return ActionType.RequestFileCleaningPermission;
    }


    @Override
    public void onEvent(Event event) {
        // Only events sent by BeltaLorProgressFragment are handled; the flag is added to each of
        // them.
        if (event.hasSender() && BeltaLorProgressFragment.class.equals(event.getSender())) {
            event.params.put(ParamKey.UseExistUnsolvedProblems, useExistUnsolvedProblems);
            // Only the UI-ready event triggers the full junk file scan, which then sees the flag
            // just added.
            if (EventType.OnUiPrepared.equals(event.type))
            {
                SenderItemType.FullScanJunkFile.getItem().startAction(event);
            }
        }
    }
}
