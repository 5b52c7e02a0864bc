/*
 * Turns the stages of an image comparison run into notification content. The static stages table
 * maps five FilesStage values, loading, comparing, increasing accuracy, recommending and complete,
 * to ImageComparisonStage entries that hold title, text and icon resource ids and a removable
 * flag. get and each getter look up contentType in that table. get then wraps an
 * IMAGE_COMPARISON_PROGRESS notification in a ButtonNotification. A null contentType gets a
 * preparation message, while a non-null type missing from the table gets only the fallback icon
 * and the tap action.
 */
package app.noti.content;

import android.content.Context;

import app.event.ParamMap;
import app.notification.action.DefaultNotificationAction;
import app.scan3.EventType;
import app.scan3.FilesStage;
import app.scan3.NotificationContentType;
import intents.ActionType;
import notification2.ButtonNotification;
import notification2.Notification2;
import notification2.NotificationTouchListener;

import com.dorvira.alyac.R;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageComparisonProgressNotification extends BaseNotification {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * All five entries share the photo-organize icon and empty_text as body, and passing mask 8
     * makes each one not removable. The map is a raw HashMap, so every lookup below casts its
     * result. A lookup hits only when contentType equals one of these FilesStage keys.
     */
    public static final HashMap stages = MapsKt.hashMapOf(TuplesKt.to(FilesStage.FilesLoading, new ImageComparisonStage(R.string.image_comparison_progressing_loading, R.string.empty_text, R.drawable.ico_noti_l_organize_photos_g, false, 8, (DefaultConstructorMarker) null)), TuplesKt.to(FilesStage.FilesComparing, new ImageComparisonStage(R.string.image_comparison_progressing_comparing, R.string.empty_text, R.drawable.ico_noti_l_organize_photos_g, false, 8, (DefaultConstructorMarker) null)), TuplesKt.to(FilesStage.FilesIncreaseAccuracy, new ImageComparisonStage(R.string.image_comparison_progressing_increasing, R.string.empty_text, R.drawable.ico_noti_l_organize_photos_g, false, 8, (DefaultConstructorMarker) null)), TuplesKt.to(FilesStage.FilesRecommend, new ImageComparisonStage(R.string.image_comparison_progressing_recommending, R.string.empty_text, R.drawable.ico_noti_l_organize_photos_g, false, 8, (DefaultConstructorMarker) null)), TuplesKt.to(FilesStage.FilesComplete, new ImageComparisonStage(R.string.image_comparison_progressing_complete, R.string.empty_text, R.drawable.ico_noti_l_organize_photos_g, false, 8, (DefaultConstructorMarker) null)));

    @Override
    @NotNull
    public Notification2 get(@NotNull Context context, @Nullable EventType notificationId, @Nullable NotificationContentType contentType, @Nullable ParamMap eventParameter) {
        // The icon from getIconResId is set first as a default; the branches below may set it
        // again.
        Notification2.Builder builder = (new Notification2.Builder(EventType.IMAGE_COMPARISON_PROGRESS)).setIconId(this.getIconResId(context, contentType, eventParameter)).setTouchListener(this.getNotificationTouchListener());
        // HashMap.get accepts a null key and returns null here, because no null key is stored, so
        // a null contentType falls through to the else-if below.
        ImageComparisonProgressNotification.ImageComparisonStage stage = (ImageComparisonProgressNotification.ImageComparisonStage)stages.get(contentType);
        // Example: FilesComparing gives the comparing title, empty_text as body, the
        // organize-photos icon and removable false.
        if (stage != null) {
            builder.setContentTitle(context.getString(stage.getContentTitle()));
            builder.setContentText(context.getString(stage.getContentText()));
            builder.setIconId(stage.getIcon());
            builder.setRemovable(stage.isRemovable());
        } else if (contentType == null) {
            builder.setContentTitle(context.getString(R.string.empty_text));
            builder.setContentText(context.getString(R.string.noti_text_scan_prepare));
            builder.setIconId(R.drawable.ico_noti_l_common);
            builder.setRemovable(false);
        }

        Notification2 notification2 = builder.build();
        // The button label is the same for every stage. The ButtonNotification is returned as a
        // Notification2, its declared return type.
        ButtonNotification notification = (new ButtonNotification.ButtonNotificationBuilder(notification2)).setButtonText(context.getString(R.string.floating_image_comparison_progress_button_text)).build();
        return notification;
    }

    @Override
    public int getIconResId(@Nullable Context context, @Nullable NotificationContentType contentType, @Nullable ParamMap eventParameter) {
        // Null or unknown types get ico_noti_l_common.
        ImageComparisonProgressNotification.ImageComparisonStage stage = (ImageComparisonProgressNotification.ImageComparisonStage)stages.get(contentType);
        return stage == null ? R.drawable.ico_noti_l_common : stage.getIcon();
    }

    @Override
    @NotNull
    public String getContentTitle(@NotNull Context context, @Nullable NotificationContentType contentType, @Nullable ParamMap eventParameter) {
        ImageComparisonProgressNotification.ImageComparisonStage stage = (ImageComparisonProgressNotification.ImageComparisonStage)stages.get(contentType);
        // An empty string is returned for a null or unknown type, while get shows the preparation
        // text when contentType is null.
        if (stage == null) {
            return "";
        } else {
            String title = context.getString(stage.getContentTitle());
            return title;
        }
    }

    @Override
    @NotNull
    public String getContentText(@NotNull Context context, @Nullable NotificationContentType contentType, @Nullable ParamMap eventParameter) {
        ImageComparisonProgressNotification.ImageComparisonStage stage = (ImageComparisonProgressNotification.ImageComparisonStage)stages.get(contentType);
        if (stage == null) {
            return "";
        } else {
            String text = context.getString(stage.getContentText());
            return text;
        }
    }

    @Override
    @NotNull
    public NotificationTouchListener getNotificationTouchListener() {
        return new DefaultNotificationAction(ActionType.ShowImageComparisonContainerPage);
    }

    /**
     * Immutable record of one stage's title, text and icon resource ids plus its removable flag;
     * the getters only read the fields.
     */
    public static final class ImageComparisonStage {
        public final int titleRes;
        public final int textRes;
        public final int iconRes;
        public final boolean removable;

        /**
         * The three-argument form goes through mask 8, so removable always ends up false.
         */
        public ImageComparisonStage(int titleRes, int textRes, int iconRes) {
            this(titleRes, textRes, iconRes, false, 8, (DefaultConstructorMarker)null);
        }

        public ImageComparisonStage(int titleRes, int textRes, int iconRes, boolean removable) {
            this.titleRes = titleRes;
            this.textRes = textRes;
            this.iconRes = iconRes;
            this.removable = removable;
        }

        // Default-argument constructor: mask bit 8 makes removable default to false.
        public ImageComparisonStage(int titleRes, int textRes, int iconRes, boolean removable, int mask, DefaultConstructorMarker marker) {
            // Example: mask 8 gives 8 & 8 = 8, which is non-zero, so removable becomes false
            // whatever was passed; mask 0 keeps the passed value.
            this(titleRes, textRes, iconRes, (mask & 8) != 0 ? false : removable);
        }

        public final int getContentTitle() {
            return this.titleRes;
        }

        public final int getContentText() {
            return this.textRes;
        }

        public final int getIcon() {
            return this.iconRes;
        }

        public final boolean isRemovable() {
            return this.removable;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
