/*
 * Contract for filling a custom notification's views: it lists the view ids it binds and performs
 * that binding.
 */
package notification;

import android.content.Context;

import app.scan3.NotificationContentType;

import java.util.List;

public interface ContentsBinder
{
    List<Integer> bindingViewIds();

    void onBind(Context context, CustomViewNotification notification, NotificationContentType contentType);
}
