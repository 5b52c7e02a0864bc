/*
 * Stores per-group scan totals as group events arrive. For ScanVirus events on an attached
 * fragment it requires the scan-group key and skips cancelled events. It saves the group's item
 * count as the local app or file total on AntivirusScanManager.
 */
package antivirus.scan3;

import com.dorvira.alyac.event.Event;

import app.action.SenderItemType;
import app.event.EventListener;
import app.event.ParamKey;

import scan2.ScanNotifyInfo;

public final class ScanGroupCountListener implements EventListener {

    public final AntivirusProgressFragment fragment;

    public ScanGroupCountListener(final AntivirusProgressFragment f) {
        fragment = f;
    }


    @Override
    public void onEvent(final Event event) {

        if (!fragment.isAdded()) {
            return;
        }

        if (event.equalSenderItemType(SenderItemType.ScanVirus)) {
            // A ScanVirus event without the group key throws IllegalArgumentException to whoever
            // dispatched it, instead of being ignored.
            if (!event.params.containsKey(ParamKey.AntiVirusScanGroup)) {
                throw new IllegalArgumentException("must have " + ParamKey.AntiVirusScanGroup + " key!!");
            }

            // IsCancel defaults to false, so only events flagged as cancelled are skipped; groups
            // other than APP_LOCAL and FILE_LOCAL also change nothing.
            if (!event.params.getBoolean(ParamKey.IsCancel, false)) {
                ScanNotifyInfo.GroupType group = (ScanNotifyInfo.GroupType) event.params.get(ParamKey.AntiVirusScanGroup);
                long count = event.params.getLong(ParamKey.AntiVirusDetectedItemGroupCount, 0L);
                if (group == ScanNotifyInfo.GroupType.APP_LOCAL) {
                    AntivirusScanManager.INSTANCE.setTotalLocalAppCount(event.params.getLong(ParamKey.AntiVirusScanGroupItemCount, 0L));
                } else if (group == ScanNotifyInfo.GroupType.FILE_LOCAL) {
                    AntivirusScanManager.INSTANCE.setTotalLocalFileCount(event.params.getLong(ParamKey.AntiVirusScanGroupItemCount, 0L));
                }
            }
        }
    }
}
