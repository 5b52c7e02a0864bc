/*
 * Lists the progress stages in run order: loading, comparing, increasing accuracy and
 * recommending. Each stage is tied to its singleton progress object, so a caller can walk the
 * steps and report each stage's title and notification type.
 */
package app.imagecompare5;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FilesProgressStep {
    FILES_LOADING(FilesLoadingProgress.INSTANCE),
    FILES_COMPARING(FilesComparingProgress.INSTANCE),
    FILES_INCREASE_ACCURACY(ComparisonProgress.INSTANCE),
    FILES_RECOMMEND(FilesRecommendProgress.INSTANCE);

    /**
     * Built once from values(), so it holds the constants in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final FilesProgress filesProgress;

    FilesProgressStep(FilesProgress filesProgress) {
        this.filesProgress = filesProgress;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final FilesProgress getFilesProgress() {
        return this.filesProgress;
    }

}
