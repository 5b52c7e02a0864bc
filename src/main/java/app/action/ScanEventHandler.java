/*
 * Shared base for messenger scan-clean items: it relays a cleaning task's begin, progress and
 * finish events to the messenger cleaning summary page through EventTaxiHub. Progress events are
 * enriched with (group class name, deletable size) pairs. Finish goes through postScanResult,
 * which subclasses override to call it and then record their own results. Start-group and
 * finish-group events are only tagged with the sender and go nowhere.
 */
package app.action;

import androidx.core.util.Pair;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import java.util.ArrayList;

import app.actions.SuggestionItem;
import app.event.EventType;
import app.event.ParamKey;
import app.cleanup.JunkGroup;
import event.bus.PageFragmentType;

abstract class ScanEventHandler
        extends SuggestionItem
{
    /**
     * 스캔 종료 결과를 메신저 정리 요약 화면에 알린다.
     *
     * @param event 이벤트
     */
    public void postScanResult(final Event event) {
        // A media-folder-size run posts nothing here; subclasses that call super must repeat this
        // check, because returning here does not stop their own code.
        if (event.params.getBoolean(ParamKey.RequestMediaFolderSize, false)) {
            // 미디어 폴더 용량 요청인 경우는 무시한다.
            return;
        }

        if (event.params.getBoolean(ParamKey.IsCancel, false)) {
            EventTaxiHub.postTo(
                    EventType.ProgressCanceled,
                    event.params,
                    PageFragmentType.MessengerCleaningSummaryPageFragment
            );
        }
        else {
            EventTaxiHub.postTo(
                    EventType.ProgressFinished,
                    event.params,
                    PageFragmentType.MessengerCleaningSummaryPageFragment
            );
        }
    }

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    @Override
    public void onEvent(Event event) {
        EventType type = event.type;

        switch (type) {
        case ScanFileCleanBegin:
        case ScanFileCleanProgress:
        case ScanFileCleanFinish:
        case ScanFileCleanStartGroup:
        case ScanFileCleanFinishGroup:
            // The params are tagged before they are either forwarded or dropped; the start-group
            // and finish-group cases stop after this.
            event.params.setSender(this.getClass());

            switch (type) {
            case ScanFileCleanBegin:
                // 정리하기 시작한다.
                EventTaxiHub.postTo(
                        EventType.ProgressBegin,
                        event.params,
                        PageFragmentType.MessengerCleaningSummaryPageFragment
                );
                break;

            case ScanFileCleanProgress:
                // 파일을 정리하고 있다.
                ArrayList<JunkGroup> groups = (ArrayList)event.params.get(ParamKey.FileCleanGroupList);
                ArrayList<Pair<String, Long>> groupInfoList = null;

                // Same pair-building as in MemoryCleaner: groups with a size of 0 or less are
                // skipped, so sizes 1024 and -1 give one pair, and an empty result is not
                // attached.
                if (groups != null && !groups.isEmpty()) {
                    groupInfoList = new ArrayList<>();

                    for (JunkGroup group : groups) {
                        long totalSize = group.getDeleteAbleSize();

                        if (totalSize <= 0) {
                            // 사이즈가 없는 경우 건너뛴다.
                            continue;
                        }

                        String itemType = group.getClass().getName();

                        groupInfoList.add(new Pair<>(itemType, totalSize));
                    }
                }

                if (groupInfoList != null && !groupInfoList.isEmpty()) {
                    event.params.put(ParamKey.FileCleanGroupInfoList, groupInfoList);
                }

                EventTaxiHub.postTo(
                        EventType.ProgressUpdate, event.params,
                        PageFragmentType.MessengerCleaningSummaryPageFragment
                );
                break;

            case ScanFileCleanFinish:
                // 정리를 완료했다.
                this.postScanResult(event);
                break;
            }
        }
    }
}
