/*
 * Builds the notice shown for a whitelisted installed app. get() records the package against the
 * event type with PackagePermitManager, then builds a BitmapNotification whose large icon and
 * title come from that app's icon and label. The abstract content getters return null and 0, and
 * get() does not call them, so text and icon come only from the resources and package data read
 * inside get().
 */
package app.noti.content;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dorvira.alyac.R;

import app.event.ParamKey;
import app.event.ParamMap;
import app.log.Logger2;
import notification2.BitmapNotification;
import notification2.Notification2;
import notification2.NotificationTouchListener;
import app.notification.action.DefaultNotificationAction;
import app.permit.PackagePermitManager;
import app.scan3.EventType;
import app.scan3.NotificationContentType;
import app.util4.PackageUtils;
import app.util4.VersionChecks;
import intents.ActionType;

public class InstalledAppWhitelistNotification extends BaseNotification
{
    @Override
    public final String getContentTitle(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        return null;
    }

    @Override
    public final String getContentText(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        return null;
    }

    @Override
    public final int getIconResId(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        return 0;
    }

    @Override
    public NotificationTouchListener getNotificationTouchListener()
    {
        return new DefaultNotificationAction(ActionType.ShowAntiVirusStartPage);
    }

    public InstalledAppWhitelistNotification(final EventType eventType)
    {

    }

    @Override
    public Notification2 get(final Context context, final EventType notificationId, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        // The package name comes from the event parameters and drives the permit record, the label
        // and icon lookups, and the launch-intent lookup below.
        final String whiteListPackage = eventParameter.getString(ParamKey.PackageName);

        // The write comes before any lookup, so the package is recorded even when the label or
        // icon lookup fails.
        PackagePermitManager.INSTANCE.write(notificationId, whiteListPackage);

        Bitmap bitmap = null;
        String appLabel = "";
        // If the package can't be found, the exception is logged and the notice still goes out
        // with an empty label and no bitmap.
        try
        {
            appLabel = PackageUtils.getLabel(context, whiteListPackage);
            final Drawable appIcon = PackageUtils.getApplicationIcon(context, whiteListPackage);
            // Only a BitmapDrawable yields a bitmap; any other drawable type leaves the large icon
            // null.
            if (appIcon instanceof BitmapDrawable)
            {
                bitmap = ((BitmapDrawable) appIcon).getBitmap();
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            Logger2.exception(e);
        }
        final String contentTitleFormat = context.getString(R.string.anti_virus_installed_whitelist_title);
        final String contentText = context.getString(R.string.anti_virus_installed_whitelist_text);
        // The app label fills the title format; a label of Camera is substituted into the format
        // as Camera, and a failed lookup substitutes an empty string.
        final String message = String.format(contentTitleFormat, appLabel);

        final Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(whiteListPackage);
        if (launchIntent != null)
        {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        BitmapNotification.BitmapNotificationBuilder builder
                = new BitmapNotification.BitmapNotificationBuilder(notificationId);
        builder.setBitmapIcon(bitmap);
        builder.setContentTitle(message);
        builder.setContentText(contentText);
        builder.setTouchListener(new DefaultNotificationAction(ActionType.ShowAntiVirusStartPage));

        // When VersionChecks.isOverS() is false, the common small icon resource is set; otherwise
        // no icon id is set here and only the bitmap icon is supplied.
        if(!VersionChecks.isOverS())
        {
            builder.setIconId(R.drawable.ico_noti_l_common);
        }

        return builder.build();
    }
}
