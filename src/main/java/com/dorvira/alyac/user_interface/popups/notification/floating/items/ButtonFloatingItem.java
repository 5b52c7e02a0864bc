/*
 * Floating bottom banner that shows a notification's title, text and one action button, all parsed
 * as HTML. When its view is inflated, the item binds the text, wires the button, the close icon
 * and the whole banner to click handlers, and sends a view analytics event. A tap sends a touch
 * analytics event, calls the notification's touch listener and stops the hosting service. The item
 * is Parcelable and carries the notification and both analytics keys.
 */
package com.dorvira.alyac.user_interface.popups.notification.floating.items;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;

import app.actions.ActionItem;

import app.event.EventType;

import app.model.HtmlUtils;

import app.util4.VersionChecks;

import floating.FloatingView;

import notification2.ButtonNotification;

import ui.floating.ButtonFloatingItemCreator;
import ui.floating.ButtonItemClickListener;
import ui.floating.ButtonItemCloseListener;

import java.lang.annotation.Annotation;

public class ButtonFloatingItem
        extends FloatingView
        implements Parcelable{
    
    public static final Parcelable.Creator<ButtonFloatingItem> CREATOR = new ButtonFloatingItemCreator();
    
    /**
     * Analytics keys. Either may be null, and then the matching analytics action builds no
     * parameters.
     */
    private String touchAnalytics = null;
    
    private String viewAnalytics = null;

    protected Context mContext;

    ButtonNotification mNotificationInfo;

    TextView mTitleTextView;

    TextView mContentTextView;

    TextView mButton;

    ImageView mButtonClose;
    
    /**
     * Leaves both analytics keys null.
     */
    public ButtonFloatingItem(Context context, ButtonNotification button) {
        mNotificationInfo = button;
        mContext = context;
    }
    
    public ButtonFloatingItem(final Context context, final ButtonNotification button, final String touchAnalytics, final String viewAnalytics) {
        this.mNotificationInfo = button;
        this.mContext = context;

        this.touchAnalytics = touchAnalytics;
        this.viewAnalytics = viewAnalytics;
    }
    
    /**
     * Reads in the same order writeToParcel writes: notification, view key, touch key. The context
     * is not parceled, so it is null in an item built here.
     */
    public ButtonFloatingItem(Parcel in) {
        this.mNotificationInfo = (ButtonNotification)in.readSerializable();
        this.viewAnalytics = (String)in.readSerializable();
    
        this.touchAnalytics = (String)in.readSerializable();
    }

    @Override
    public int getGravity(){
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayout() {
        return R.layout.floating_button;
    }

    /**
     * Timing in milliseconds: 500 to show, 2000 held, 500 to fade.
     */
    @Override
    public long getShowDuration() {
        return 500;
    }

    @Override
    public long getHoldingTime() {
        return 2000;
    }

    @Override
    public long getFadeDuration() {
        return 500;
    }

    @Override
    public int getY() {
        return 0;
    }

    @Override
    public int getBaseLayoutBackgroundDrawable() {
        // Picks the rounded background only when the version check passes.
        if(VersionChecks.isOverLollipop()){
            return R.drawable.bg_round_rect_floating;
        } else {
            return R.drawable.bg_floating;
        }
    }

    @Override
    public void initializeView(View v) {
        mTitleTextView = v.findViewById(R.id.text_view_title);
        mContentTextView = v.findViewById(R.id.text_view_content);
        mButton = v.findViewById(R.id.button);
        mButtonClose = v.findViewById(R.id.button_close);

        mButton.setOnClickListener(new ButtonItemClickListener(this));
        mButtonClose.setOnClickListener(new ButtonItemCloseListener(this));

        // Each string is parsed as HTML, so markup in the notification text is rendered. The view
        // analytics event is sent every time the view is initialized.
        mTitleTextView.setText(HtmlUtils.fromHtml(mNotificationInfo.getContentTitle()));
        mContentTextView.setText(HtmlUtils.fromHtml(mNotificationInfo.getContentText()));
        mButton.setText(HtmlUtils.fromHtml(mNotificationInfo.getButtonText()));
        
        // Analytics
        new ViewAnalyticsParameter().startAction(new Event(EventType.SendAnalytics));
    
        // A tap anywhere on the banner runs onButtonClick through the click listener.
        v.setOnClickListener(new ButtonFloatingItemClickListener(this));
    }

    /**
     * Zero and false mean no toast is configured for a rejected permission; subclasses override
     * both.
     */
    @Override
    public int rejectPermissionStringRes() {
        return 0;
    }

    @Override
    public boolean isRejectPermissionShowToast() {
        return false;
    }

    public void onButtonClick() {

        // Sends touch analytics first. It then hands the context, the fixed source tag
        // FLOATING_ACTION and the notification id to the notification's own touch listener, and
        // finally stops the service that hosts the banner.
        new TouchAnalyticsParameter().startAction(new Event(EventType.SendAnalytics));
        mNotificationInfo.getTouchListener().onTouch(mContext, "FLOATING_ACTION", mNotificationInfo.getNotificationId());

        // finish
        mService.stopSelf();
    }

    public void onCloseClick() {
        mService.stopSelf();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay in step with the Parcel constructor.
        dest.writeSerializable(this.mNotificationInfo);
        dest.writeSerializable(this.viewAnalytics);
        dest.writeSerializable(this.touchAnalytics);
    }

    /**
     * These static accessors let the inner action classes read the private keys.
     */
    public static String getTouchAnalytics(ButtonFloatingItem item) {
        return item.touchAnalytics;
    }
    
    public static String getViewAnalytics(ButtonFloatingItem item) {
        return item.viewAnalytics;
    }
    
    /// Action
    
    @FirebaseEvent(label = "Photo_Clean")
    public class ViewAnalyticsParameter extends ActionItem {
        /**
         * Returns null when no view key was given; otherwise it returns the analytics parameters
         * AnalyticsEvents holds for that key.
         */
        @Override
        public Bundle getParameter(final Event event, final Annotation annotation) {
            final String val = getViewAnalytics(ButtonFloatingItem.this);
            if (val == null) {
                return null;
            }
    
            return AnalyticsEvents.INSTANCE.getParam(val);
        }
    }
    
    @FirebaseEvent(label = "Photo_Clean")
    public class TouchAnalyticsParameter extends ActionItem {
        @Override
        public Bundle getParameter(final Event event, final Annotation annotation) {
            final String val = getTouchAnalytics(ButtonFloatingItem.this);
            if (val == null) {
                return null;
            }
    
            return AnalyticsEvents.INSTANCE.getParam(val);
        }
    }
}
