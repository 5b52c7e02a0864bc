package summary;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import app.imagecompare5.ComparisonProgress;
import app.imagecompare5.FilesComparingProgress;
import app.imagecompare5.FilesProgress;

/**
 * The summary line of an image comparison progress step: the counted steps show how far they
 * are ("12/340"), the others their completion text, or nothing when they have none.
 */
public final class SummaryProvider {

    @NotNull
    public String get(@NotNull Context context, @NotNull FilesProgress progress) {
        if (progress instanceof FilesComparingProgress) {
            return FilesComparingProgress.current.get() + "/" + FilesComparingProgress.total;
        }
        if (progress instanceof ComparisonProgress) {
            ComparisonProgress counted = (ComparisonProgress) progress;
            return counted.getCurrent() + "/" + counted.getTotal();
        }
        Integer completeRes = progress.getCompleteRes();
        return completeRes != null ? context.getString(completeRes) : "";
    }
}
