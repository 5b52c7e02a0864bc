/*
 * Turns a JSON push payload into a posted notification. showNotification parses the string with
 * Gson and hands the result to postNotification. That method looks up the filter registered for
 * the channel, finds the NotificationVersion whose number matches the payload version and posts
 * the builder's result. Everything shared is static: config, the channel filter map and the
 * listener. init must run before any notification is shown, because config is read without a null
 * check.
 */
package fcm.notification;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.log.Logger2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorvira.alyac.fcm.message_handler.data.NotificationData;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutionException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PushNotifier {

    @NotNull
    public static final PushNotifier INSTANCE = new PushNotifier();

    @NotNull
    public static final String EXTRA_UNIQUE_ID = "EXTRA_UNIQUE_ID";
    @NotNull
    public static final String EXTRA_URL = "EXTRA_URL";

    @NotNull
    public static final String PUSH_TOUCH_ACTION = "PUSH_TOUCH_ACTION";

    /**
     * Insertion-ordered map from channel id to predicate; a channel with no entry is never posted,
     * and a second put for the same id replaces the first.
     */
    public static final LinkedHashMap<String, Function0<Boolean>> notificationFilters =
            new LinkedHashMap<>();

    public static FcmNotificationConfig  config;
    public static PushNotificationListener notificationListener;

    public static void postNotification(Context context, NotificationData notificationData) {
        // A payload without a channel id is filtered under the configured default channel.
        final Function0<Boolean> postNotification = notificationFilters.get(notificationData.getChannelId() == null ?
            config.getDefaultChannelId() : notificationData.getChannelId());

        if (postNotification != null && postNotification.invoke()) {
            NotificationVersion notificationVersion = null;
            final NotificationVersion[] notificationVersions = NotificationVersion.values();
            for (NotificationVersion version : notificationVersions) {
                // The version string is parsed on each pass, so a non-numeric version throws
                // NumberFormatException; showNotification catches and logs it.
                if (version.getVersion() == Integer.parseInt(notificationData.getVersion())) {
                    notificationVersion = version;
                    break;
                }
            }
            // An unknown version or a null builder means nothing is shown and the listener is not
            // called.
            final NotificationCompat.Builder builder = notificationVersion != null ?
                    notificationVersion.getBuilder(context, notificationData) : null;
            if (builder != null) {

                // Every notification uses the same config id, so a new one replaces the one
                // already shown.
                NotificationManagerCompat.from(context).notify(config.getNotificationId(),  builder.build());
                if (notificationListener != null) {
                    notificationListener.onShow(notificationData.getUniqueId());
                }
            }
        }
    }

    // Loads the icon synchronously, skipping the memory cache.
    public static final Bitmap _access$loadNotificationIcon(PushNotifier notifier, Context context, String url)
            throws InterruptedException, ExecutionException {
        // submit().get() blocks the calling thread until the bitmap is ready; load failures arrive
        // as ExecutionException, and results are kept in the disk cache.
        return Glide.with(context).asBitmap().load(url).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL).submit().get();
    }

    public static Bitmap loadNotificationIcon(Context context, String url)
            throws InterruptedException, ExecutionException {
        return _access$loadNotificationIcon(INSTANCE, context, url);
    }

    public final void addNotificationFilter(@NotNull String notificationChannelId, @NotNull Function0<Boolean> predicate) {
        Intrinsics.checkNotNullParameter(notificationChannelId, "notificationChannelId");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        notificationFilters.put(notificationChannelId, predicate);
    }

    public final @Nullable PushNotificationListener getNotificationListener$module_fcm_push_release() {
        return notificationListener;
    }

    public final void init(@NotNull FcmNotificationConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        // Assigns the static field, so the config is shared by all callers.
        this.config = config;
    }

    public final boolean removeNotificationFilter(@NotNull String notificationChannelId) {
        Intrinsics.checkNotNullParameter(notificationChannelId, "notificationChannelId");
        // True only when a filter was registered for that channel.
        return notificationFilters.remove(notificationChannelId) != null;

    }

    public final void setNotificationListener(@NotNull PushNotificationListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        notificationListener = listener;
    }

    public final void showNotification(@NotNull Context context, @NotNull String notificationDataString) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notificationDataString, "notificationDataString");
        // Payloads are silently dropped unless the notification id and icon are nonzero and the
        // default channel id is non-empty.
        if (config.getNotificationId() != 0 && config.getIconResId() != 0 && config.getDefaultChannelId().length() > 0) {
            try {
                final NotificationData notificationData = new Gson().fromJson(notificationDataString, NotificationData.class);
                // A null parse result fails here and is caught below, like any parse or posting
                // error.
                Intrinsics.checkNotNull(notificationData);
                postNotification(context, notificationData);
            } catch (Exception e) {
                Logger2.exception(e);
            }
        }
    }

}
