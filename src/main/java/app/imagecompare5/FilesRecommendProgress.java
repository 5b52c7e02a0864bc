/*
 * Singleton progress step for the recommending stage. It pairs the recommending title with the
 * shared "complete" label and the FilesRecommend notification type.
 */
package app.imagecompare5;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.imagecompare4.StringResources;
import app.scan3.FilesStage;
import app.scan3.NotificationContentType;

public final class FilesRecommendProgress extends FilesProgress {

    @NotNull
    public static final FilesRecommendProgress INSTANCE =
            new FilesRecommendProgress(Integer.valueOf(StringResources.image_comparison_progressing_recommending), Integer.valueOf(StringResources.label_complete), FilesStage.FilesRecommend, (DefaultConstructorMarker) null);

    public FilesRecommendProgress(Integer titleRes, Integer completeRes, NotificationContentType notificationContentType, DefaultConstructorMarker marker) {
        super(titleRes, completeRes, notificationContentType, marker);
    }

}
