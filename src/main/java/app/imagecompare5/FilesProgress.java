/*
 * Base for the per-stage progress singletons. Each stage carries an optional title string resource
 * id, an optional completion string resource id and a notification content type. A null resource
 * means that stage shows no such text, as FilesCompleteProgress and FilesComparingProgress do.
 */
package app.imagecompare5;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.scan3.NotificationContentType;

public abstract class FilesProgress {

    @Nullable
    public final Integer titleRes;

    @Nullable
    public final Integer completeRes;

    @NotNull
    public final NotificationContentType notificationContentType;

    protected FilesProgress(Integer titleRes, Integer completeRes, NotificationContentType notificationContentType) {
        this.titleRes = titleRes;
        this.completeRes = completeRes;
        this.notificationContentType = notificationContentType;
    }

    /**
     * The marker argument is ignored; this overload only forwards to the protected constructor
     * that the subclasses reach through super.
     */
    public FilesProgress(Integer titleRes, Integer completeRes, NotificationContentType notificationContentType, DefaultConstructorMarker marker) {
        this(titleRes, completeRes, notificationContentType);
    }

    @Nullable
    public final Integer getCompleteRes() {
        return this.completeRes;
    }

    @NotNull
    public final NotificationContentType getNotificationContentType() {
        return this.notificationContentType;
    }

    @Nullable
    public final Integer getTitleRes() {
        return this.titleRes;
    }

}
