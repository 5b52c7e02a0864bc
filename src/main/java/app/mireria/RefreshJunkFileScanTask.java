/*
 * Background scan of the default-check groups that updates the junk size cheaply. It rescans only
 * when the last known default-check size is above 10 MiB, and otherwise estimates from statistics.
 * After each group finish, it adds a refresh-finished event carrying the computed size and whether
 * the scanner was cancelled.
 */
package app.mireria;

import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.action.SenderItemType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.scan4.JunkScanner;
import app.cleanup.JunkGroup;
import app.task3.ProgressCallback;
import board.BoardKey;
import board.PublicBoard;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RefreshJunkFileScanTask extends BaseFileCleanScanTask implements ProgressCallback {
    @NotNull
    public final List defaultCheckGroups;

    /**
     * 10M threshold for choosing between a refresh scan and a statistics estimate.
     */
    public final int sizeThreshold = 10 * 1024 * 1024;

    /**
     * Assigned only after the scanner call in runTask returns, so finish events sent while a scan
     * runs carry the previous run's value, which is 0 on the first run.
     */
    public long junkSize;

    public RefreshJunkFileScanTask(@NotNull JunkScanner scanner, @NotNull List<? extends Class<? extends JunkGroup>> defaultCheckCleanGroups) {
        super(scanner);
        defaultCheckGroups = defaultCheckCleanGroups;
    }

    @Override
    public void onFinishGroup(@NotNull JunkGroup group) {
        super.onFinishGroup(group);
        ParamMap param = new ParamMap();
        param.put(ParamKey.FileCleanDefaultCheckDeleteAbleSize, this.junkSize);
        param.put(ParamKey.IsCancel, this.scanner.getCanceler().isCancelled());
        EventTaxiHub.postTo(EventType.RefreshScanFileCleanFinish, param, SenderItemType.CleanJunkFile);
    }


    /**
     * EMPTY METHOD IS EXPECTED
     */
    @Override
    public void onProgress(int totalCount, @Nullable String currentTitle, @Nullable String currentSubTitle) {
        return;
    }

    @Nullable
    @Override
    public Object runTask(@Nullable ParamMap param, @NotNull Continuation<? super Unit> continuation) {
        long longValue = PublicBoard.INSTANCE.read(BoardKey.DefaultCheckJunkSize, Boxing.boxLong(0));
        // Example: a stored 5 MiB (5242880) is not above 10485760, so the statistics estimate is
        // used; exactly 10 MiB also takes the estimate.
        junkSize = longValue > ((long) sizeThreshold) ? scanner.refreshCacheJunkFiles(defaultCheckGroups)
                : scanner.expectJunkSizeByStatistics(defaultCheckGroups);
        return Unit.INSTANCE;
    }
}
