/*
 * Background task that runs in parallel over one scanner and its group classes, in one of three
 * modes chosen from the request. A recalculate request does no work; a media-folder-size request
 * sums the sizes of the existing media root folders; any other request runs the scanner's
 * messengerScan. onStarted posts ScanFileCleanBegin and subscribes to scanner progress. onProgress
 * posts running totals. onFinished unsubscribes and posts ScanFileCleanFinish. Every event goes to
 * all the ItemProviders in eventTypes, and cancel and pause state come from the shared scanner.
 */
package app.messenger;

import android.os.Environment;

import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.actions.ItemProvider;
import app.cleanup.JunkGroup;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.filegroup.KakaoImageScanner;
import app.filegroup.KakaoVideoScanner;
import app.filegroup.LineImageScanner;
import app.filegroup.LineVideoScanner;
import app.filegroup.MediaFolderScanner;
import app.filegroup.WhatsAppImageScanner;
import app.filegroup.WhatsAppVideoScanner;
import app.scan4.JunkScanner;
import app.scan4.ScanListener;
import app.task3.AbstractBackgroundTask;
import app.util4.BaseFileUtils;
import task.Canceler;
import task.PauseController;

public final class MessengerScanTask extends AbstractBackgroundTask implements ScanListener {
    public final JunkScanner scanner;
    public final List<Class<? extends JunkGroup>> groupClasses;
    /**
     * Each event is posted to the whole array, not to one entry picked by mode.
     */
    public final ItemProvider[] eventTypes;
    /**
     * Set in execute2 and read again in onFinished to choose which payload the finish event
     * carries.
     */
    public boolean requestRecalculate;
    public boolean requestMediaFolderSize;
    /**
     * Only written in media-folder-size mode; in other modes it keeps the value from an earlier
     * run.
     */
    public long mediaFolderSize;

    public MessengerScanTask(JunkScanner junkScanner, List<Class<? extends JunkGroup>> list, ItemProvider[] itemProviders) {
        groupClasses = list;
        scanner = junkScanner;
        eventTypes = itemProviders;
    }

    @Override
    public final Canceler getCancelState() {
        return scanner.getCanceler();
    }

    @Override
    public final ExecutionMode getExecutionMode() {
        return ExecutionMode.Parallel;
    }

    @Override
    public final PauseController getPauseController() {
        return scanner.getPauser();
    }

    @Override
    public boolean couldRunWithoutActivity() {
        return true;
    }

    @Override
    public final void execute2(ParamMap paramMap) {
        requestRecalculate = paramMap.getBoolean(ParamKey.RequestReCalculate, false);
        requestMediaFolderSize = paramMap.getBoolean(ParamKey.RequestMediaFolderSize, false);
        // A recalculate request skips scanning entirely, so the finish event recounts whatever the
        // groups already hold.
        if (requestRecalculate) {
            return;
        }
        if (requestMediaFolderSize) {
            // Collect the distinct existing media root folders and sum their sizes
            ArrayList arrayList = new ArrayList();
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            for (Class<? extends JunkGroup> clazz : groupClasses) {
                JunkGroup findAbsGroup = scanner.findAbsGroup(clazz);
                // Groups that are not MediaFolderScanner are skipped, and so are absent ones,
                // since instanceof is false for null.
                if (findAbsGroup instanceof MediaFolderScanner) {
                    String[] mediaRootFolders = ((MediaFolderScanner) findAbsGroup).getMediaRootFolders().toArray(new String[0]);
                    int length = mediaRootFolders.length;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        // Names are resolved against the external storage root, and absolute paths
                        // are compared, so a folder listed by both the image and the video group
                        // is summed once; e.g. a 40 MB folder named by both gives 40 MB, not 80
                        // MB.
                        File file = new File(externalStorageDirectory, mediaRootFolders[i]);
                        if (!arrayList.contains(file.getAbsolutePath()) && file.exists()) {
                            arrayList.add(file.getAbsolutePath());
                        }
                        i++;
                    }
                }
            }
            long totalSize = 0;
            for (Object path : arrayList) {
                totalSize += BaseFileUtils.getDirectorySize(new File((String) path));
            }
            mediaFolderSize = totalSize;
            return;
        }
        // Reached only when neither flag is set.
        scanner.messengerScan();
    }

    @Override
    public final void onStarted() {
        super.onStarted();
        ParamMap paramMap = new ParamMap(MessengerScanTask.class);
        EventTaxiHub.postTo(EventType.ScanFileCleanBegin, paramMap, eventTypes);
        scanner.addProgressCallback(this);
    }

    @Override
    public final void onFinished() {
        super.onFinished();
        scanner.removeProgressCallback(this);
        ParamMap paramMap = new ParamMap(MessengerScanTask.class);
        // In media-folder-size mode the finish event carries only the flag and TotalSize, with no
        // group list, count or cancel flag.
        if (requestMediaFolderSize) {
            paramMap.put(ParamKey.RequestMediaFolderSize, Boolean.TRUE);
            paramMap.put(ParamKey.TotalSize, Long.valueOf(mediaFolderSize));
        } else {
            long j = 0;
            long j2 = 0;
            ArrayList arrayList = new ArrayList();
            for (Class<? extends JunkGroup> clazz : groupClasses) {
                JunkGroup findAbsGroup = scanner.findAbsGroup(clazz);
                if (findAbsGroup != null) {
                    j += findAbsGroup.getDeleteAbleSize();
                    // The count here is the full item set size, including items flagged as
                    // deleted, and groups are listed even with zero deletable size.
                    j2 += (long) findAbsGroup.getItemSet().size();
                    arrayList.add(findAbsGroup);
                }
            }
            paramMap.put(ParamKey.FileCleanGroupList, arrayList);
            paramMap.put(ParamKey.TotalSize, Long.valueOf(j));
            paramMap.put(ParamKey.TotalCount, Long.valueOf(j2));
            paramMap.put(ParamKey.RequestReCalculate, Boolean.valueOf(requestRecalculate));
            paramMap.put(ParamKey.IsCancel, Boolean.valueOf(scanner.getCanceler().isCancelled()));
        }
        EventTaxiHub.postTo(EventType.ScanFileCleanFinish, paramMap, eventTypes);
    }

    @Override
    public void onProgress(int percent, String str, String str2) {
        // Recomputed from the scanner's groups on each callback rather than accumulated, so each
        // event carries current totals.
        ParamMap paramMap = new ParamMap(MessengerScanTask.class);
        paramMap.put(ParamKey.Summary, str);
        paramMap.put(ParamKey.Percent, percent);
        long j = 0;
        long j2 = 0;
        ArrayList arrayList = new ArrayList();
        for (Class<? extends JunkGroup> clazz : groupClasses) {
            JunkGroup findAbsGroup = scanner.findAbsGroup(clazz);
            if (findAbsGroup != null) {
                long deleteAbleSize = findAbsGroup.getDeleteAbleSize();
                // Progress lists only groups with positive deletable size, while the finish event
                // lists every group found; e.g. groups of 0 and 500 bytes give one group here and
                // two at finish.
                if (deleteAbleSize > 0) {
                    j += deleteAbleSize;
                    j2 += (long) findAbsGroup.getItemSet().size();
                    arrayList.add(findAbsGroup);
                }
            }
        }
        paramMap.put(ParamKey.FileCleanGroupList, arrayList);
        paramMap.put(ParamKey.TotalSize, Long.valueOf(j));
        paramMap.put(ParamKey.TotalCount, Long.valueOf(j2));
        EventTaxiHub.postTo(EventType.ScanFileCleanProgress, paramMap, eventTypes);
    }


    @Override
    public void onFinishGroup(JunkGroup junkGroup) {

    }

    @Override
    public void onStartGroup(JunkGroup junkGroup) {

    }

    /**
     * These static checks need no scanner instance; each is true if either of the paired image and
     * video classes reports its folder as existing.
     */
    public static boolean isKakaoFolderExist() {
        return KakaoImageScanner.isFolderExist() || KakaoVideoScanner.isFolderExist();
    }

    public static boolean isLineFolderExist() {
        return LineImageScanner.isFolderExist() || LineVideoScanner.isFolderExist();
    }

    public static boolean isWhatsAppExist() {
        return WhatsAppImageScanner.isFolderExist() || WhatsAppVideoScanner.isFolderExist();
    }
}
