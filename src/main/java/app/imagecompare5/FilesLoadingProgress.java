/*
 * Singleton progress step for loading files. It pairs the loading title with the shared "complete"
 * label and the FilesLoading notification type.
 */
package app.imagecompare5;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.imagecompare4.StringResources;
import app.scan3.FilesStage;
import app.scan3.NotificationContentType;

public final class FilesLoadingProgress extends FilesProgress {

    @NotNull
    public static final FilesLoadingProgress INSTANCE =
            new FilesLoadingProgress(Integer.valueOf(StringResources.image_comparison_progressing_loading), Integer.valueOf(StringResources.label_complete), FilesStage.FilesLoading, (DefaultConstructorMarker) null);


    public FilesLoadingProgress(Integer titleRes, Integer completeRes, NotificationContentType notificationContentType, DefaultConstructorMarker marker) {
        super(titleRes, completeRes, notificationContentType, marker);
    }

}
