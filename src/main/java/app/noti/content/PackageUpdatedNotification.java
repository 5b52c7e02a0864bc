/*
 * Supplies a package-updated notice for BaseNotification.get(): a pluralized title counting the
 * updated packages, fixed text, and a touch action that opens the anti-virus start page.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import app.event.ParamKey;
import app.event.ParamMap;
import notification2.NotificationTouchListener;
import app.notification.action.DefaultNotificationAction;
import app.scan3.NotificationContentType;
import intents.ActionType;
import app.resource.ResourceUtils;

public class PackageUpdatedNotification extends BaseNotification
{
    @Override
    public final String getContentTitle(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        // Without a package list in the parameters the title is an empty string; with a list of 3
        // names, 3 is passed as the quantity that selects the plural form.
        if (eventParameter.containsKey(ParamKey.PackageNameArrayList))
        {
            return ResourceUtils.getQuantityString(context, R.plurals.noti_title_package_updated_scan, eventParameter.getList(ParamKey.PackageNameArrayList).size());
        }
        else
        {
            return "";
        }
    }

    @Override
    public final String getContentText(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        return context.getString(R.string.noti_content_package_updated_scan);
    }

    @Override
    public final int getIconResId(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        // Returns 0 instead of a drawable id, so the base builder receives 0 as the icon id.
        return 0;
    }

    @Override
    public NotificationTouchListener getNotificationTouchListener()
    {
        return new DefaultNotificationAction(ActionType.ShowAntiVirusStartPage);
    }
}
