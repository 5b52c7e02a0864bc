/*
 * Runs the messenger media file clear task for one chosen file group and records its result.
 * doStartAction stores the group and the toast flag from the event, then starts the task. On the
 * finish event, onEvent writes the cleaned time, count and size to the public board and forwards
 * the event to page fragments. It also routes the event to the folder size item of the messenger
 * that the stored group belongs to. fileGroup and showToastAfterComplete are shared between the
 * two calls, so a finish event uses whatever the most recent start stored.
 */
package app.action;

import android.content.Context;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.action.GroupEventSender;
import app.di3.TaskRegistry;
import app.cleanup.JunkGroup;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.scan5.ScreenUsageTracker;
import app.security3.PackageUtils;
import app.filegroup.FacebookMessengerImageScanner;
import app.filegroup.FacebookMessengerVideoScanner;
import app.filegroup.KakaoImageScanner;
import app.filegroup.KakaoVideoScanner;
import app.filegroup.LineImageScanner;
import app.filegroup.LineVideoScanner;
import app.filegroup.WhatsAppImageScanner;
import app.filegroup.WhatsAppVideoScanner;
import analytics.FirebaseEvent;
import analytics.ActionAnnotation;
import board.BoardKey;
import board.Permit;
import board.PublicBoard;
import event.bus.EventBuses;
import event.bus.EventTarget;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

@ActionAnnotation
@FirebaseEvent(label = "EX05_Kakao")
public class MessengerMediaCleaner extends SuggestionItem {
    /**
     * The time permit uses GroupEventSender as its invalidator. Count is invalidated with an int 0
     * and size with a long 0L, matching the int and long written on finish.
     */
    public final Permit cleanedTimePermit;
    public final Permit cleanedCountPermit;
    public final Permit cleanedSizePermit;
    /**
     * Set by doStartAction and copied into the finish event's params, so page fragments can decide
     * whether to show a toast.
     */
    public boolean showToastAfterComplete;
    /**
     * The group passed to the last start; its scanner class selects the folder size item that
     * receives the finish event.
     */
    public JunkGroup fileGroup;

    public MessengerMediaCleaner() {
        PublicBoard pb = PublicBoard.INSTANCE;
        cleanedTimePermit = pb.requestPermit(BoardKey.MessengerMediaFileCleanedTime);
        cleanedCountPermit = pb.requestPermit(BoardKey.MessengerMediaFileCleanedCount);
        cleanedSizePermit = pb.requestPermit(BoardKey.MessengerMediaFileCleanedSize);
        pb.putInvalidator(cleanedTimePermit, new GroupEventSender());
        pb.putInvalidator(cleanedCountPermit, 0);
        pb.putInvalidator(cleanedSizePermit, 0L);
    }

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    @Override
    public void onEvent(Event ev) {
        // Begin events pass this filter but only get their sender set; all recording and
        // forwarding happens on finish.
        if (ev.type != EventType.MessengerCleanFileBegin && ev.type != EventType.MessengerCleanFileFinish) {
            return;
        }

        ev.params.setSender(getClass());
        if (ev.type == EventType.MessengerCleanFileFinish) {
            ParamMap paramMap = ev.params;
            // Missing totals default to zero, and those zeros are still written to the board with
            // the current time.
            long delFileSize = paramMap.getLong(ParamKey.MessengerCleanFileDeletedTotalSize, 0L);
            int delFileCount = paramMap.getInt(ParamKey.MessengerCleanFileDeletedTotalCount, 0);

            PublicBoard pb = PublicBoard.INSTANCE;
            pb.write(cleanedTimePermit, System.currentTimeMillis());
            ScreenUsageTracker.INSTANCE.invalidate(BoardKey.MessengerMediaFileCleanedTime.name());
            pb.write(cleanedCountPermit, delFileCount);
            pb.write(cleanedSizePermit, delFileSize);

            paramMap.put(ParamKey.MessengerCleanShowToastAfterComplete, showToastAfterComplete);
            EventBuses.postTo(EventType.MessengerCleanFileFinish, paramMap, EventTarget.toPageFragments);

            // Dispatch goes by scanner class: Kakao, Line, WhatsApp and Facebook Messenger image
            // or video scanners each target their own folder size item. Any other group, including
            // null, gets no targeted event.
            if (fileGroup instanceof KakaoImageScanner || fileGroup instanceof KakaoVideoScanner) {
                EventTaxiHub.postTo(EventType.MessengerCleanFileFinish, paramMap, SenderItemType.KakaoMediaFolderSize);
            } else if (fileGroup instanceof LineImageScanner || fileGroup instanceof LineVideoScanner) {
                EventTaxiHub.postTo(EventType.MessengerCleanFileFinish, paramMap, SenderItemType.LineMediaFolderSize);
            } else if (fileGroup instanceof WhatsAppImageScanner || fileGroup instanceof WhatsAppVideoScanner) {
                EventTaxiHub.postTo(EventType.MessengerCleanFileFinish, paramMap, SenderItemType.WhatsAppMediaFolderSize);
            } else if (fileGroup instanceof FacebookMessengerImageScanner || fileGroup instanceof FacebookMessengerVideoScanner) {
                EventTaxiHub.postTo(EventType.MessengerCleanFileFinish, paramMap, SenderItemType.FacebookMessengerMediaFolderSize);
            }
        }
    }

    @Override
    public final void doStartAction(Event event) {
        // A null event, or one missing either the item list or the group key, throws
        // IllegalAccessError before any field is changed.
        if (event == null || !event.params.containsKey(ParamKey.MessengerCleanFileGroupItemList) ||
                !event.params.containsKey(ParamKey.MessengerCleanFileGroup)) {
            throw new IllegalAccessError("have to contain MessengerCleanFileGroupItemList, MessengerCleanFileGroup, MessengerCleanFilePositionList");
        }

        fileGroup = (JunkGroup) event.params.get(ParamKey.MessengerCleanFileGroup);
        showToastAfterComplete = event.params.getBoolean(ParamKey.MessengerCleanShowToastAfterComplete, false);

        // The whole event params map, including the item list and group, is handed to the clear
        // task.
        TaskRegistry.MessengerCleaning.getTask("MESSENGER_FILE_CLEANER_CLEAR", true).start(event.params);
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.CleanMessengerMediaFile;
    }

    /**
     * Does nothing outside debug mode. In debug mode it writes the given timestamp with a fixed
     * count of 12 and a size of 10 * 1024 * 1024 = 10485760 bytes.
     */
    public void testSetMessengerMediaFileCleanedTime(Context context, long testSetDateTs) {
        if (!PackageUtils.isDebugMode(context)) {
            return;
        }

        PublicBoard pb = PublicBoard.INSTANCE;
        pb.write(cleanedTimePermit, testSetDateTs);
        ScreenUsageTracker.INSTANCE.invalidate(BoardKey.MessengerMediaFileCleanedTime.name());
        pb.write(cleanedCountPermit, 12);
        pb.write(cleanedSizePermit, 10 * 1024 * 1024L);
    }
}
