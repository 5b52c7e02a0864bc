/*
 * Extends PrioritizedNotification with a custom RemoteViews layout. Its Builder collects a
 * LayoutProvider, a ContentsBinder and a Nougat-style flag, and build wraps the notification
 * produced by the parent builders. createRemoteView builds a RemoteViews from the provider's
 * layout for the context's package and stores it. getRemoteViews therefore returns null until that
 * call and the latest view after it.
 */
package notification;

import android.content.Context;
import android.widget.RemoteViews;

import app.scan3.EventType;

import notification.shortcut.OngoingShortcutLayout;

public class CustomViewNotification extends PrioritizedNotification
{
    private RemoteViews mRemoteView;
    private final LayoutProvider mLayoutProvider;
    private final ContentsBinder mContentsBinder;
    private final boolean mUsingNougatCustomStyle;

    private CustomViewNotification(PrioritizedNotification notification, LayoutProvider layoutProvider, ContentsBinder contentsBinder, boolean usingNougatCustomStyle)
    {
        // Large icon and priority are read back from the already built notification, because the
        // parent constructor takes them as separate arguments.
        super(notification, notification.getLargeIconId(), notification.getPriority());

        mLayoutProvider = layoutProvider;
        mContentsBinder = contentsBinder;
        mUsingNougatCustomStyle = usingNougatCustomStyle;
    }

    public RemoteViews createRemoteView(Context context)
    {
        mRemoteView = new RemoteViews(context.getPackageName(), getCustomViewLayoutId());
        return mRemoteView;
    }

    public ContentsBinder getContentsBinder()
    {
        return mContentsBinder;
    }

    public int getCustomViewLayoutId()
    {
        // The cast requires the provider to be an OngoingShortcutLayout; any other LayoutProvider
        // throws ClassCastException here and in createRemoteView.
        return ((OngoingShortcutLayout)mLayoutProvider).getLayoutResourceId();
    }

    public RemoteViews getRemoteViews()
    {
        return mRemoteView;
    }

    public boolean usingNougatCustomStyle()
    {
        return mUsingNougatCustomStyle;
    }

    public static class Builder extends PrioritizedNotification.Builder
    {
        public final LayoutProvider layoutProvider;
        /**
         * Stays null unless setContentsBinder is called, and is passed to the notification as is.
         */
        public ContentsBinder contentsBinder;
        public boolean usingNougatCustomStyle;

        public Builder(EventType type, LayoutProvider layoutProvider)
        {
            super(type);

            this.layoutProvider = layoutProvider;
        }

        public CustomViewNotification.Builder setContentsBinder(ContentsBinder contentsBinder)
        {
            this.contentsBinder = contentsBinder;
            return this;
        }

        public CustomViewNotification.Builder setUsingNougatCustomStyle(boolean usingNougatCustomStyle)
        {
            this.usingNougatCustomStyle = usingNougatCustomStyle;
            return this;
        }

        @Override
        public CustomViewNotification build()
        {
            return new CustomViewNotification(super.build(), layoutProvider, contentsBinder, usingNougatCustomStyle);
        }
    }
}
