/*
 * Builds notifications for the head-up tier, using a bright green accent and handing head-up
 * settings to NotificationHeadUpHelper. The base constructor calls applyDefaults, so both
 * overrides here run during construction, before this constructor's own null checks, and again on
 * every updateNotificationInfo.
 */
package app.notification.builder;

import android.content.Context;
import android.graphics.Bitmap;

import com.dorvira.alyac.R;

import org.jetbrains.annotations.NotNull;

import app.resource.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;
import notification.PrioritizedNotification;

public final class HeadUpNotificationBuilder extends NotificationBuilderBase implements HeadUpConfigurable {

    public HeadUpNotificationBuilder(@NotNull Context context, @NotNull PrioritizedNotification notificationInfo) {
        super(context, notificationInfo);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notificationInfo, "notificationInfo");
    }

    @Override
    public final void applyDefaults() {
        super.applyDefaults();
        // Runs after the base defaults so this color replaces the green they set, and before
        // setUpHeadUp so that call can still raise the priority the base assigned.
        setColor(ResourceUtils.getColor(context, R.color.guide_bright_green));
        setUpHeadUp(this);
    }

    @Override
    public final void applyLargeIcon(int largeIconId) {
        // The common large icon is cleared instead of decoded, while any other nonzero id goes to
        // the base decoding.
        if (largeIconId == R.drawable.ico_noti_l_common) {
            Intrinsics.checkNotNull(setLargeIcon((Bitmap) null));
            return;
        }
        super.applyLargeIcon(largeIconId);
    }

    @Override
    public void setUpHeadUp(@NotNull NotificationBuilderBase $receiver) {
        NotificationHeadUpHelper.setUpHeadUp(this, $receiver);
    }
}
