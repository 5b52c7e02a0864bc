/*
 * Floating bottom banner that shows a notification icon, the title and text as one HTML block, and
 * a close icon. Tapping the banner goes through DefaultFloatingItemClickListener, which calls the
 * notification's touch listener and stops the hosting service. The close icon's listener is set
 * during initialization. Only the notification is parceled.
 */
package com.dorvira.alyac.user_interface.popups.notification.floating.items;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import app.model.HtmlUtils;

import app.util4.VersionChecks;

import floating.FloatingView;

import notification2.Notification2;

import ui.floating.DefaultFloatingItemCreator;
import ui.floating.DefaultItemCloseListener;

public class DefaultFloatingItem
        extends FloatingView implements Parcelable{
    
    public static final Parcelable.Creator<DefaultFloatingItem> CREATOR = new DefaultFloatingItemCreator();
    
    private Notification2 mNotificationInfo;

    protected Context mContext;

    ImageView mIcon;

    TypefaceTextView mTextView;

    ImageView mButtonClose;

    public DefaultFloatingItem(Context context, Notification2 notification) {
        mNotificationInfo = notification;
        mContext = context;
    }
    
    /**
     * Mirrors writeToParcel. The context is not restored, so it is null after unparceling.
     */
    public DefaultFloatingItem(Parcel in) {
        mNotificationInfo = (Notification2)in.readSerializable();
    }

    @Override
    public int getGravity(){
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayout() {
        return R.layout.floating_default;
    }

    @Override
    public long getShowDuration() {
        // Same timing as the button banner: 500 ms in, 2000 ms held, 500 ms out.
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
        if(VersionChecks.isOverLollipop()){
            return R.drawable.bg_round_rect_floating;
        } else {
            return R.drawable.bg_floating;
        }
    }

    @Override
    public void initializeView(View v) {
        mIcon = v.findViewById(R.id.image_view);
        mTextView = v.findViewById(R.id.text);
        mButtonClose = v.findViewById(R.id.button_close);


        mButtonClose.setOnClickListener(new DefaultItemCloseListener(this));

        // Joins title and text with an HTML line break, so one label shows them on two lines.
        String contentText = mNotificationInfo.getContentTitle() + "<br>" + mNotificationInfo.getContentText();
        mTextView.setText(HtmlUtils.fromHtml(contentText));
        // The icon is a drawable resource id taken from the notification.
        mIcon.setImageResource(mNotificationInfo.getIconId());


        // Comes from a public method, so a subclass can supply its own banner click handling.
        v.setOnClickListener(getOnClickListener());
    }

    public View.OnClickListener getOnClickListener() {
        return new DefaultFloatingItemClickListener(this);
    }

    @Override
    public int rejectPermissionStringRes() {
        // Zero and false mean no toast for a rejected permission.
        return 0;
    }

    @Override
    public boolean isRejectPermissionShowToast() {
        return false;
    }

    public void onCloseClick() {
        // Closing only stops the hosting service; unlike a banner tap, no touch listener runs.
        mService.stopSelf();

    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.mNotificationInfo);
    }
    
    public static Notification2 getNotificationInfo(DefaultFloatingItem item) {
        return item.mNotificationInfo;
    }
}
