/*
 * Handles the end of a virus scan. For ScanVirus events on an attached fragment it stores the
 * local app and file totals on AntivirusScanManager and refreshes the group text. When the
 * detected total is above zero it hands off to onIssueDetected.
 */
package antivirus.scan3;

import com.dorvira.alyac.event.Event;

import app.action.DetectedCategoryCount;
import app.action.SenderItemType;
import app.event.EventListener;
import app.event.ParamKey;

import scan2.ScanNotifyInfo;

import java.util.AbstractMap;
import java.util.ArrayList;

public final class ScanFinishListener implements EventListener {

    public final AntivirusProgressFragment fragment;

    public ScanFinishListener(final AntivirusProgressFragment f) {
        fragment = f;
    }

    @Override
    public void onEvent(final Event event) {
        if (!event.equalSenderItemType(SenderItemType.ScanVirus)) {
            return;
        }

        if (!fragment.isAdded()) {
            return;
        }

        AbstractMap map = event.params;
        // The list is untyped; each element is cast to DetectedCategoryCount, so another element
        // type throws ClassCastException.
        ArrayList categories = (ArrayList) map.get(ParamKey.AntiVirusFinishScanGroupInfoList);

        if (categories != null) {
            for (Object obj : categories) {
                DetectedCategoryCount count = (DetectedCategoryCount) obj;
                if (count.type == ScanNotifyInfo.GroupType.APP_LOCAL) {
                    // The total is read from the event's group item count, not from the category
                    // element; a missing key stores 0.
                    AntivirusScanManager.INSTANCE.setTotalLocalAppCount(event.params.getLong(ParamKey.AntiVirusScanGroupItemCount, 0L));
                } else if (count.type == ScanNotifyInfo.GroupType.FILE_LOCAL) {
                    AntivirusScanManager.INSTANCE.setTotalLocalFileCount(event.params.getLong(ParamKey.AntiVirusScanGroupItemCount, 0L));
                }
            }
        }

        fragment.updateScanGroupText(event);
        // A missing detected-total key reads as 0, so no issue handling starts.
        if (event.params.getLong(ParamKey.AntiVirusDetectedItemTotalCount, 0L) > 0) {
            fragment.onIssueDetected(event);
        }
    }
}
