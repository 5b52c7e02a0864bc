/*
 * Defines the start action for the antivirus page. It names the scan fragment to open and supplies
 * analytics labels for drawer clicks and two kinds of notification touch. It also ties the entry
 * to an antivirus permission issue and the action that requests that permission. When started, it
 * first checks for uncleaned detections: if some remain and the permission status is Normal or
 * better, it hands off to the scan-progress page instead of the usual start flow.
 */
package startactions;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import analytics.ActionAnnotation;
import antivirus.scan3.AntivirusScanFragment;
import app.actions.ItemProvider;
import app.actions.PermissionAware;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.safety.AntiVirusDbStatus;
import intents.ActionType;
import permissions.PermissionCheckItem;
import safety.issue.IssueStatus;
import safety.issue.CountIssue;

@ActionAnnotation
public class AntiVirusStartAction extends BaseStartAction implements PermissionAware {

    @Override
    public final Class getPageClass() {
        return AntivirusScanFragment.class;
    }

    @Override
    public ParamMap getAdditionalEventParameter() {
        return null;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotations) {
        if (annotations instanceof ActionAnnotation) {
            EventType eventType = event.type;
            if (eventType == EventType.OnBtnClicked) {
                ParamMap params = event.params;
                // The key is checked first, so a click without IsDrawer, or with it set to false,
                // falls through to the final null.
                if (params.containsKey(ParamKey.IsDrawer) && event.params.getBoolean(ParamKey.IsDrawer)) {
                    return "DR_050_Scan";
                }
            }
            else if (eventType == EventType.OnNotificationTouched) {
                // A missing IsOngoingNotification counts as false, so only non-ongoing
                // notifications can get one of the two labels below; any other NotificationId
                // value, or no id at all, yields null.
                if (!event.params.getBoolean(ParamKey.IsOngoingNotification, false)) {
                    if (event.params.containsKey(ParamKey.NotificationId)) {
                        // The NotificationId value must be a app.scan3.EventType, or this cast fails.
                        app.scan3.EventType notiType =
                                (app.scan3.EventType) event.params.get(ParamKey.NotificationId);
                        if (notiType == app.scan3.EventType.ANTIVIRUS_REAL_TIME_DETECT) {
                            return "NO_B_SC010_Touch";
                        }
                        else if (notiType == app.scan3.EventType.ANTIVIRUS_REQUEST_PERMISSION) {
                            return "NO_B_SC009_Touch";
                        }
                    }
                }
            }


        }
        return null;
    }

    @Override
    public boolean isStartEvent(Event event) {
        return super.isStartEvent(event) || event.type == EventType.OnDeepLink;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowAntiVirusStartPage;
    }

    @Override
    public PermissionCheckItem getPermissionIssue() {
        return PermissionCheckItem.AntiVirusPermissionDenied;
    }

    @Override
    public ItemProvider getPermissionRequestAction() {
        return ActionType.RequestAntivirusBottomSheetPermission;
    }

    /**
     * 비정상 파일이 있고 백신 권한 문제가 없으면 백신 검사 진행 페이지를 보여주고,
     * 그 외에는 백신 시작 페이지를 보여줌.
     */
    @Override
    public final void doStartAction(Event event) {
        // The cast requires this evaluator to be a CountIssue.
        CountIssue countEvaluator = (CountIssue) AntiVirusDbStatus.UncleanedVirusExist.getEvaluator();
        // Both conditions must hold. A count of 2 with the permission item at Normal diverts to
        // the progress page, while a count of 2 with a more serious permission status, or a count
        // of 0, takes the base path.
        if (countEvaluator.getCount() > 0 &&
                !PermissionCheckItem.AntiVirusPermissionDenied.getStatus().moreSeriousThan(IssueStatus.Normal)) {
            ParamMap emptyParamMap = new ParamMap();
            // The incoming event is not forwarded; the progress page's item gets a fresh
            // OnBtnClicked event with an empty ParamMap.
            ActionType.ShowAntiVirusScanProgressPage.getItem().startAction(new Event(EventType.OnBtnClicked, emptyParamMap));
        }
        else {
            super.doStartAction(event);
        }
    }
}
