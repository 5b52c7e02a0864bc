/*
 * Singleton progress state for the comparing stage. It has a comparing title, no completion text
 * and the FilesComparing notification type. Its counter and total are static, so every instance
 * and every caller share one running count. count advances the counter and records the total, and
 * reset clears both.
 */
package app.imagecompare5;

import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.imagecompare4.StringResources;
import app.scan3.FilesStage;
import app.scan3.NotificationContentType;

public final class FilesComparingProgress extends FilesProgress {

    @NotNull
    public static final FilesComparingProgress INSTANCE =
            new FilesComparingProgress(Integer.valueOf(StringResources.image_comparison_progressing_comparing), (Integer) null, FilesStage.FilesComparing, (DefaultConstructorMarker) null);
    /**
     * Atomic so that increments from several threads are not lost; shared across the whole class
     * because it is static.
     */
    public static final AtomicInteger current = new AtomicInteger(0);
    public static int total;

    public FilesComparingProgress(Integer titleRes, Integer completeRes, NotificationContentType notificationContentType, DefaultConstructorMarker marker) {
        super(titleRes, completeRes, notificationContentType, marker);
    }

    @NotNull
    public final AtomicInteger getCurrent() {
        return current;
    }


    public final int getTotal() {
        return total;
    }

    @NotNull
    public final FilesComparingProgress count(int total) {
        // Each call adds one and overwrites total. For example, three calls of count(50) leave
        // current at 3 and total at 50.
        current.incrementAndGet();
        FilesComparingProgress.total = total;
        // Returns the singleton itself so the updated progress can be passed straight on.
        return this;
    }


    /**
     * Both values are static, so unless they are cleared here they carry over into the next run's
     * count.
     */
    public final void reset() {
        current.set(0);
        total = 0;
    }

}
