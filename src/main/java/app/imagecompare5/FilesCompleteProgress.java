/*
 * Singleton marking the finished stage: it has no title or completion text, only the FilesComplete
 * notification type.
 */
package app.imagecompare5;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.scan3.FilesStage;
import app.scan3.NotificationContentType;

public final class FilesCompleteProgress extends FilesProgress {

    @NotNull
    public static final FilesCompleteProgress INSTANCE = new FilesCompleteProgress((Integer) null, (Integer) null, FilesStage.FilesComplete, (DefaultConstructorMarker) null);

    public FilesCompleteProgress(Integer titleRes, Integer completeRes, NotificationContentType notificationContentType, DefaultConstructorMarker marker) {
        super(titleRes, completeRes, notificationContentType, marker);
    }

}
