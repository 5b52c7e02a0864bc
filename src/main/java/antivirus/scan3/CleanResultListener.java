/*
 * Handles the end-of-cleaning event for the scan screen. Failed items are turned back into their
 * threat records and handed to one of three dialog actions: an SD card permission sheet on
 * Lollipop and newer, an older SD card dialog below that, or a plain failure list. Afterwards, if
 * threat groups are still shown, the fragment's layoutMeasurer animator is started, and its holder
 * is created on first use.
 */
package antivirus.scan3;

import android.animation.Animator;

import rating.RateHolder;

import com.dorvira.alyac.event.Event;

import antivirus.scan.ThreatRecord;
import app.antivirus.detected.VirusDetectedSubItem;
import app.event.EventListener;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.util4.VersionChecks;
import intents.ActionType;

import java.util.ArrayList;
import java.util.List;

public final class CleanResultListener implements EventListener {
    public final VirusScanFragment fragment;

    public CleanResultListener(VirusScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Event event) {
        VirusScanFragment fragment = this.fragment;

        // All three list keys must be present or the event is ignored, even though the none-clean
        // list is only checked here and never read.
        if (!event.params.containsKey(ParamKey.AntiVirusCleanItemList)
                || !event.params.containsKey(ParamKey.AntiVirusNoneCleanItemList)
                || !event.params.containsKey(ParamKey.AntiVirusFailCleanItemList)) {

            return;
        }

        List<VirusDetectedSubItem> cleanSubItemList = (List<VirusDetectedSubItem>) event.params.get(ParamKey.AntiVirusCleanItemList);
        List<VirusDetectedSubItem> failCleanSubItemList = (List<VirusDetectedSubItem>) event.params.get(ParamKey.AntiVirusFailCleanItemList);

        // Fail 리스트가 있을 경우 팝업을 보여주고
        // 치료가 완료된 경우에는 치료 완료 화면으로 이동한다.

        // Fail 종류중에 SDREMOVED 가 있을 경우 sdcard 관련 다이얼로그를 띄운다.
        boolean hasSdRemoved = false;
        // With an empty failure list no dialog opens, and only the animator check below runs.
        if (!failCleanSubItemList.isEmpty()) {
            for (VirusDetectedSubItem item : failCleanSubItemList) {
                // One item with failure cause 2 is enough; the loop does not stop early, so the
                // flag simply ends up true.
                if (item.getVirusInfo().failCause.intValue() == 2) {
                    hasSdRemoved = true;
                }
            }
            if (hasSdRemoved) {
                if (VersionChecks.isOverLollipop()) {
                    // Each branch builds the same ThreatRecord list, sized to the failures and in
                    // their order, and passes it under AntiVirusScanDetectedItemModelList in an
                    // OnBtnClicked event whose sender is the fragment's class.
                    List<ThreatRecord> items = new ArrayList<>(failCleanSubItemList.size());
                    for (VirusDetectedSubItem item : failCleanSubItemList) {
                        items.add(item.getVirusInfo());
                    }

                    ParamMap params = new ParamMap(fragment.getClass());
                    params.put(ParamKey.AntiVirusScanDetectedItemModelList, items);

                    Event event1 = new Event(EventType.OnBtnClicked, params);
                    ActionType.ShowGrantSDCardPermissionBottomSheet.getItem().startAction(event1);

                } else {
                    List<ThreatRecord> items = new ArrayList<>(failCleanSubItemList.size());
                    for (VirusDetectedSubItem item : failCleanSubItemList) {
                        items.add(item.getVirusInfo());
                    }

                    ParamMap params = new ParamMap(fragment.getClass());
                    params.put(ParamKey.AntiVirusScanDetectedItemModelList, items);

                    Event event1 = new Event(EventType.OnBtnClicked, params);
                    ActionType.ShowKitkatSdcardDialog.getItem().startAction(event1);
                }
            } else {
                List<ThreatRecord> models = new ArrayList<>(failCleanSubItemList.size());
                for (VirusDetectedSubItem item : failCleanSubItemList) {
                    models.add(item.getVirusInfo());
                }

                ParamMap params = new ParamMap(fragment.getClass());
                params.put(ParamKey.AntiVirusScanDetectedItemModelList, models);

                Event event1 = new Event(EventType.OnBtnClicked, params);
                ActionType.ShowVirusFailItemListDialog.getItem().startAction(event1);
            }
        }

        // This only runs while threat groups remain; the RateHolder is created lazily and then
        // reused, so later results restart the same animator.
        if (!fragment.hasNoThreatGroups()) {
            if (fragment.layoutMeasurer == null) {
                fragment.layoutMeasurer = new RateHolder(fragment);
            }
            fragment.layoutMeasurer.animator.start();
        }
    }
}
