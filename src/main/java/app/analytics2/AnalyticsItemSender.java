/*
 * Routes scan and notification analytics for the app. The singleton holds a map from scan
 * EventType to ActionItem subclasses, and sendAnalytic starts whichever action is mapped. Each
 * action reports through its class annotations and its getCustomLabel and getParameter overrides.
 * sendNewAnalytic and sendPromotedIssueAnalytic skip the map: they wrap a fixed event name and an
 * AnalyticsEvents parameter bundle in a FirebaseEventAction, chosen from the event type, the popup
 * flag, or values in the event's params. The map is filled once in the constructor and only read
 * afterwards.
 */
package app.analytics2;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import app.actions.ActionItem;
import app.actions.SuggestionItem;
import app.event.ParamKey;
import app.zenbeto.ZenbeToManager;
import app.notification3.PromotedIssueNotifier;
import app.scan3.EventType;
import app.scan3.IssueHolder;
import app.scan3.NotificationContentType;
import app.scan3.ScanStage;
import app.util4.WifiUtils;
import analytics.ActionAnnotation;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import vallavik.BgPushSession;
import safety.issue.Issue;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

public enum AnalyticsItemSender {
    INSTANCE;

    /**
     * Lookup table for sendAnalytic. EventTypes that are absent from it produce no analytics at
     * all.
     */
    private Map<EventType, SuggestionItem> mAnalyticsItemActionMap;

    AnalyticsItemSender() {
        mAnalyticsItemActionMap = new HashMap<>();

        // The four issue types share one instance, since IssueAnalyticsAction has no fields and
        // builds its label fresh on each call.
        IssueAnalyticsAction action = new IssueAnalyticsAction();
        mAnalyticsItemActionMap.put(EventType.ANTIVIRUS_ISSUE, action);
        mAnalyticsItemActionMap.put(EventType.FILE_CLEAN_ISSUE, action);
        mAnalyticsItemActionMap.put(EventType.WIFI_ISSUE, action);
        mAnalyticsItemActionMap.put(EventType.MESSENGER_ISSUE, action);

        mAnalyticsItemActionMap.put(EventType.ANTIVIRUS_FIRST_SCAN_ISSUE, new FirstScanIssueAction());
        mAnalyticsItemActionMap.put(EventType.REPACKAGE, new RepackageAction());
        mAnalyticsItemActionMap.put(EventType.WIFI_CONNECTION_NOTIFY, new WifiConnectionNotifyAction());
        mAnalyticsItemActionMap.put(EventType.PACKAGE_INSTALLED_SCAN, new PackageInstalledScanAction());
        mAnalyticsItemActionMap.put(EventType.USING_STORAGE_ALARM, new UsingStorageAlarmAction());
        mAnalyticsItemActionMap.put(EventType.USING_STORAGE_IMAGE_COMPARISON_ALARM, new UsingStorageImageComparisonAction());
        mAnalyticsItemActionMap.put(EventType.ANTIVIRUS_REAL_TIME_DETECT, new RealTimeDetectAction());
        mAnalyticsItemActionMap.put(EventType.ANTIVIRUS_UNCLEANED_VIRUS_EXIST, new UncleanedVirusAction());
        mAnalyticsItemActionMap.put(EventType.ANTIVIRUS_REQUEST_PERMISSION, new RequestPermissionAction());
        mAnalyticsItemActionMap.put(EventType.ANTIVIRUS_SCAN_PROGRESS, new ScanProgressAction());
        mAnalyticsItemActionMap.put(EventType.ANTIVIRUS_SCAN_RESULT, new ScanResultAction());
        mAnalyticsItemActionMap.put(EventType.NOTI_SELVEZA_ACCESS, new NotiSelvezaAccessAction());
    }

    /**
     * The caller's Event is never passed on; a fresh OnBtnClicked event is used, so the name and
     * bundle given here are all the action reports.
     */
    private void sendNewFirebaseEvent(String eventName, Bundle parameter) {
        FirebaseEventAction action = new FirebaseEventAction(eventName, parameter);
        final Event event = new Event(app.event.EventType.OnBtnClicked);
        action.startAction(event);
    }

    /**
     * The Event is handed unchanged to the mapped action, whose overrides may read its params.
     */
    public void sendAnalytic(EventType eventType, Event event) {
        if (mAnalyticsItemActionMap.containsKey(eventType)) {
            SuggestionItem action = mAnalyticsItemActionMap.get(eventType);
            action.startAction(event);
        }
    }

    /**
     * The popup branch and the notification branch map types to different labels. For example,
     * IMAGE_COMPARISON_RESULT sends "Pc_BG_Overlay_Viewed" as a popup but "Pc_BG_Noti_Viewed"
     * otherwise. Types not listed in the branch taken send nothing.
     */
    public void sendNewAnalytic(boolean isPopupNoti, EventType eventType, Event event) {
        if (isPopupNoti) {
            if (eventType == EventType.FLOATING_ANTIVIRUS_SCAN_RESULT) {
                sendNewFirebaseEvent("MF01_Scan", AnalyticsEvents.INSTANCE.getParam("Scan_BG_Popup_Viewed"));
            } else if (eventType == EventType.FLOATING_JUNK_FILE_SCAN_RESULT) {
                sendNewFirebaseEvent("MF02_Quick_Clean", AnalyticsEvents.INSTANCE.getParam("Qc_BG_Overlay_Viewed"));
            }  else if (eventType == EventType.IMAGE_COMPARISON_RESULT) {
                sendNewFirebaseEvent("MF04_Photo_Clean", AnalyticsEvents.INSTANCE.getParam("Pc_BG_Overlay_Viewed"));
            } else if ( eventType == EventType.PRIVACY_IMAGE_SCAN_PROGRESS) {
                sendNewFirebaseEvent("MF16_Sensitive_Detection", AnalyticsEvents.INSTANCE.getParam("Sd_BG_Alert_Viewed_Ing"));
            } else if ( eventType == EventType.PRIVACY_IMAGE_SCAN_RESULT) {
                sendNewFirebaseEvent("MF16_Sensitive_Detection", AnalyticsEvents.INSTANCE.getParam("Sd_BG_Alert_Viewed_End"));
            }
        } else {
            if (eventType == EventType.ANTIVIRUS_SCAN_RESULT) {
                sendNewFirebaseEvent("MF01_Scan", AnalyticsEvents.INSTANCE.getParam("Scan_BG_Noti_Viewed"));
            } else if (eventType == EventType.FILE_CLEANING_RESULT) {
                sendNewFirebaseEvent("MF02_Quick_Clean", AnalyticsEvents.INSTANCE.getParam("Qc_BG_Noti_Viewed"));
            } else if (eventType == EventType.IMAGE_COMPARISON_RESULT) {
                sendNewFirebaseEvent("MF04_Photo_Clean", AnalyticsEvents.INSTANCE.getParam("Pc_BG_Noti_Viewed"));
            } else if (eventType == EventType.ANTIVIRUS_DETECTED_OVERLAY) {
                sendNewFirebaseEvent("MF09_RealTime", AnalyticsEvents.INSTANCE.getParam("Rt_DangerApp_Noti_Viewed"));
            } else if (eventType == EventType.SELVEZA_DETECT_OVERLAY) {
                sendNewFirebaseEvent("MF09_RealTime", AnalyticsEvents.INSTANCE.getParam("Rt_Sm_Noti_All_Viewed"));
            } else if (eventType == EventType.WIFI_CONNECTION_NOTIFY) {
                // A null event, or a security level that is missing or not one of the four
                // checked, sends nothing. For example, DANGER sends "Rt_Wifi_Danger_Noti_Viewed"
                // and HIGH sends "Rt_Wifi_Safe_Noti_Viewed".
                if (event != null) {
                    WifiUtils.SecurityLevel securityLevel = (WifiUtils.SecurityLevel) event.params.get(ParamKey.WifiConnectionSecurityLevel);
                    if (securityLevel == WifiUtils.SecurityLevel.DANGER) {
                        sendNewFirebaseEvent("MF09_RealTime", AnalyticsEvents.INSTANCE.getParam("Rt_Wifi_Danger_Noti_Viewed"));
                    } else if (securityLevel == WifiUtils.SecurityLevel.LOW) {
                        sendNewFirebaseEvent("MF09_RealTime", AnalyticsEvents.INSTANCE.getParam("Rt_Wifi_Low_Noti_Viewed"));
                    } else if (securityLevel == WifiUtils.SecurityLevel.MID) {
                        sendNewFirebaseEvent("MF09_RealTime", AnalyticsEvents.INSTANCE.getParam("Rt_Wifi_Normal_Noti_Viewed"));
                    } else if (securityLevel == WifiUtils.SecurityLevel.HIGH) {
                        sendNewFirebaseEvent("MF09_RealTime", AnalyticsEvents.INSTANCE.getParam("Rt_Wifi_Safe_Noti_Viewed"));
                    }
                }
            } else if (eventType == EventType.PRIVACY_IMAGE_SCAN_PROGRESS) {
                // The progress push is reported only when BgPushSession.consumeBgPushViewedIng()
                // returns true. The result push below has no such gate.
                if (BgPushSession.consumeBgPushViewedIng()) {
                    sendNewFirebaseEvent("MF16_Sensitive_Detection", AnalyticsEvents.INSTANCE.getParam("Sd_BG_Push_Viewed_Ing"));
                }
            } else if (eventType == EventType.PRIVACY_IMAGE_SCAN_RESULT) {
                sendNewFirebaseEvent("MF16_Sensitive_Detection", AnalyticsEvents.INSTANCE.getParam("Sd_BG_Push_Viewed_End"));
            }
        }

    }

    /**
     * Sends only for promoted-issue types whose event carries an IssueHolder under
     * NotificationContentType. The enum constant name of the issue is used as the key for the
     * parameter bundle, so an Issue that is not an enum sends nothing.
     */
    public void sendPromotedIssueAnalytic(EventType eventType, Event event) {
        if (eventType.isPromotedIssue() && event != null && event.params != null) {
            final Object notificationContentType = event.params.get(ParamKey.NotificationContentType);
            if (notificationContentType instanceof IssueHolder) {
                Issue issue = ((IssueHolder)notificationContentType).getIssue();
                if (issue instanceof Enum) {
                    String issueCode = ((Enum) issue).name();
                    sendNewFirebaseEvent("Promoted_Issue_View", AnalyticsEvents.INSTANCE.getParam(issueCode));
                }
            }
        }
    }

    /**
     * Both overrides derive from the same label of the last requested issue. The label is returned
     * only for the ActionAnnotation, and the bundle keyed by that label only for the FirebaseEvent
     * annotation.
     */
    @ActionAnnotation
    @FirebaseEvent(label = "K_22_Image_10000_12999")
    public class IssueAnalyticsAction extends ActionItem {
        @Override
        public String getCustomLabel(Event event, Annotation annotation) {
            if (annotation instanceof ActionAnnotation) {
                // Recomputed on every call rather than cached, so it follows whatever issue
                // PromotedIssueNotifier last recorded.
                return getLastRequestedIssueLabel();
            }
            return null;
        }

        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            if (annotation instanceof FirebaseEvent) {
                String lastIssueLable = getLastRequestedIssueLabel();
                // A category outside the switch yields a null label, and then no bundle is
                // returned.
                if (lastIssueLable != null) {
                    return AnalyticsEvents.INSTANCE.getParam(lastIssueLable);
                }
            }
            return null;
        }

        /**
         * Builds "NO_A_<category code>_<query id without its first character>_View". For example,
         * query id "Q123" for an AntiVirus issue gives "NO_A_SC_123_View". The query id must have
         * at least one character, because substring(1) on an empty string throws. Categories not
         * handled by the switch give null.
         */
        public static String getLastRequestedIssueLabel () {
            Issue issue = PromotedIssueNotifier.INSTANCE.getLastRequestedIssue();

            String queryId = ZenbeToManager.INSTANCE.getQueryId(issue);
            queryId = queryId.substring(1); // drop the leading character of the query id

            String label = null;
            switch (issue.getCategory()) {
                case AntiVirus:
                    label = "NO_A_SC_" + queryId + "_View";
                    break;
                case File:
                    label = "NO_A_CL_" + queryId + "_View";
                    break;
                case Battery:
                    label = "NO_A_BA_" + queryId + "_View";
                    break;
                case Messenger:
                    label = "NO_A_MC_" + queryId + "_View";
                    break;
                case Memory:
                    label = "NO_A_ME_" + queryId + "_View";
                    break;
            }

            return label;
        }
    }

    /**
     * This class and the other override-free actions below report only through their annotation
     * and the behaviour they inherit from ActionItem.
     */
    @ActionAnnotation
    public class FirstScanIssueAction extends ActionItem {
    }

    @ActionAnnotation
    public class RepackageAction extends ActionItem {
    }

    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    public class WifiConnectionNotifyAction extends ActionItem {
        /**
         * LOW and DANGER share the "L" bundle and HIGH gets "H". MID, null and any other level
         * fall through to "M". The event and its params must be non-null, because they are read
         * without a check.
         */
        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            WifiUtils.SecurityLevel securityLevel = (WifiUtils.SecurityLevel) event.params.get(ParamKey.WifiConnectionSecurityLevel);
            if ((securityLevel == WifiUtils.SecurityLevel.LOW) || (securityLevel == WifiUtils.SecurityLevel.DANGER)) {
                return AnalyticsEvents.INSTANCE.getParam("Noti_Wifi_L_View");
            } else if (securityLevel == WifiUtils.SecurityLevel.HIGH) {
                return AnalyticsEvents.INSTANCE.getParam("Noti_Wifi_H_View");
            }

            return AnalyticsEvents.INSTANCE.getParam("Noti_Wifi_M_View");
        }
    }

    @ActionAnnotation
    public class PackageInstalledScanAction extends ActionItem {
    }

    @ActionAnnotation
    public class UsingStorageAlarmAction extends ActionItem {
    }

    @ActionAnnotation
    public class UsingStorageImageComparisonAction extends ActionItem {
    }

    @ActionAnnotation
    public class RealTimeDetectAction extends ActionItem {
    }

    @ActionAnnotation
    public class UncleanedVirusAction extends ActionItem {
    }

    @ActionAnnotation
    public class RequestPermissionAction extends ActionItem {
    }


    /**
     * The label depends on the scan stage stored under NotificationContentType.
     */
    @ActionAnnotation
    public class ScanProgressAction extends ActionItem {
        @Override
        public String getCustomLabel(Event event, Annotation annotation) {
            // containsKey guards only a missing key. A stored value that is not a
            // NotificationContentType would fail the cast.
            if (event.params.containsKey(ParamKey.NotificationContentType)) {
                NotificationContentType type = (NotificationContentType) event.params.get(ParamKey.NotificationContentType);
                // Compared by identity against ScanStage constants: ReservedScanPrepare gives
                // "NO_B_SC004_View" and ScanPrepare gives "NO_B_SC003_View". Any other stage
                // returns null.
                if  (type == ScanStage.ReservedScanPrepare) {
                    return "NO_B_SC004_View";
                } else if ((type == ScanStage.ScanPrepare)) {
                    return "NO_B_SC003_View";
                }
            }
            return null;
        }
    }

    @ActionAnnotation
    public class ScanResultAction extends ActionItem {
        /**
         * Same pattern as the progress action: ScanFinishedDangerous maps to SC006 and
         * ScanFinishedSafe to SC005. Other stages, or a missing key, return null.
         */
        @Override
        public String getCustomLabel(Event event, Annotation annotation) {
            if (event.params.containsKey(ParamKey.NotificationContentType)) {
                NotificationContentType type = (NotificationContentType) event.params.get(ParamKey.NotificationContentType);
                if (type == ScanStage.ScanFinishedDangerous) {
                    return "NO_B_SC006_View";
                } else if (type == ScanStage.ScanFinishedSafe) {
                    return "NO_B_SC005_View";
                }
            }
            return null;
        }
    }

    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    public class NotiSelvezaAccessAction extends ActionItem {
        /**
         * The event and annotation are ignored, so every call returns the same bundle.
         */
        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            return AnalyticsEvents.INSTANCE.getParam("Noti_Access_Noti_View");
        }
    }
}
