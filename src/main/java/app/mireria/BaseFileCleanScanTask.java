/*
 * Base for junk-scan coroutine tasks that also act as the JunkScanner's listener. onStarted binds
 * the file-cleaning progress foreground notification, withdraws any pending file-cleaning result
 * notification and clears the scanner's cancel flag; onFinished unbinds that same notification.
 * Each group's start and finish callback becomes a bus event tagged with the group's class name.
 * cancel raises the scanner's flag before the base task cancels, and subclasses supply the actual
 * scan in runTask along with their own progress handling.
 */
package app.mireria;

import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.action.SenderItemType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.notification2.ForegroundNotificationManager;
import app.notification3.PromotedIssueNotifier;
import app.scan4.JunkScanner;
import app.scan4.ScanListener;
import app.cleanup.JunkGroup;
import app.task3.AbstractCoroutineTask;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class BaseFileCleanScanTask extends AbstractCoroutineTask implements ScanListener {
    /**
     * Shared with subclasses, whose runTask drives it; its canceler holds the flag that cancel and
     * onStarted write.
     */
    public final JunkScanner scanner;

    public BaseFileCleanScanTask(@NotNull JunkScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void cancel() {
        scanner.getCanceler().setCancelled(true);
        super.cancel();
    }

    @Override
    public void onFinishGroup(@NotNull JunkGroup group) {
        ParamMap param = new ParamMap(this.getClass());
        // Groups are identified only by class name, so two instances of the same group class
        // produce identical event keys.
        param.put(ParamKey.FileCleanGroup, group.getClass().getName());
        param.put(ParamKey.FileCleanDeleteAbleSize, group.getDeleteAbleSize());

        EventTaxiHub.postTo(EventType.ScanFileCleanFinishGroup, param, SenderItemType.FullScanJunkFile);
    }

    @Override
    public void onFinished() {
        super.onFinished();
        ForegroundNotificationManager.INSTANCE.unbindForeground(scanner.getContext(), app.scan3.EventType.FILE_CLEANING_PROGRESS);
    }

    @Override
    public void onStartGroup(@NotNull JunkGroup group) {
        ParamMap param = new ParamMap(this.getClass());
        param.put(ParamKey.FileCleanGroup, group.getClass().getName());
        EventTaxiHub.postTo(EventType.ScanFileCleanStartGroup, param, SenderItemType.FullScanJunkFile);
    }

    @Override
    public void onStarted() {
        super.onStarted();
        ForegroundNotificationManager.INSTANCE.bindForeground(scanner.getContext(), app.scan3.EventType.FILE_CLEANING_PROGRESS);
        PromotedIssueNotifier.INSTANCE.requestCancelNotification(app.scan3.EventType.FILE_CLEANING_RESULT);
        scanner.getCanceler().setCancelled(false);
    }

    @Override
    public abstract void onProgress(int progress, String preTitle, String title);

    @Nullable
    @Override
    public abstract Object runTask(@Nullable ParamMap param, @NotNull Continuation<? super Unit> continuation);
}
