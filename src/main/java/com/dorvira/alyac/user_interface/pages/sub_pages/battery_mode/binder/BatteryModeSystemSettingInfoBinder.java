/*
 * Shows the Wi-Fi, brightness, screen-off, auto-sync and ringer settings that one battery mode
 * applies, each as a text and a text colour. The constructor binds the five views with ButterKnife
 * and points both providers at the same mode class. onBind stores the context and fills the views
 * at once. onEvent refills them when that mode changes, and onUnBind drops the context, so
 * refreshes only make sense between onBind and onUnBind.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.battery_mode.binder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.event.EventType;

import nd.BatteryModeSetting;

import wt.BatteryModeTextProvider;

import yp.PageBinder;

import zh.BatteryInfoItem;
import zh.BatteryModeSender;

import zs.BatteryModeColorProvider;

public class BatteryModeSystemSettingInfoBinder implements PageBinder {
   @BindView(R.id.text_view_battery_system_setting_brightness) TextView mBrightnessTextView;
   @BindView(R.id.text_view_battery_system_setting_screen_off) TextView mScreenOffTextView;
   @BindView(R.id.text_view_battery_system_setting_auto_sync) TextView mAutoSyncTextView;
   @BindView(R.id.text_view_battery_system_setting_ringer) TextView mRingerTextView;
   @BindView(R.id.text_view_battery_system_setting_wifi) TextView mWifiTextView;

   /**
    * Set by onBind and cleared to null by onUnBind; updateInfoViews passes it to both providers,
    * so it relies on onBind having run first.
    */
   public Context context;

   /**
    * Both providers get the same mode class in the constructor, so each row's text and colour
    * describe the same mode.
    */
   public final BatteryModeTextProvider textProvider;
   public final BatteryModeColorProvider colorProvider;

   public BatteryModeSystemSettingInfoBinder(View view, Class<? extends BatteryModeSetting> modeClass) {
      // Must run before updateInfoViews, because it fills the five TextView fields that
      // updateInfoViews writes to.
      ButterKnife.bind(this, view);
      textProvider = new BatteryModeTextProvider();
      textProvider.setMode(modeClass);
      colorProvider = new BatteryModeColorProvider();
      colorProvider.setMode(modeClass);
   }

   /**
    * Each row asks both providers with the same BatteryInfoItem key, one key per view; the rows do
    * not depend on each other's order.
    */
   public final void updateInfoViews() {
      mWifiTextView.setText(textProvider.get(context, BatteryInfoItem.WIFI));
      mWifiTextView.setTextColor(colorProvider.get(context, BatteryInfoItem.WIFI));

      mBrightnessTextView.setText(textProvider.get(context, BatteryInfoItem.BRIGHTNESS));
      mBrightnessTextView.setTextColor(colorProvider.get(context, BatteryInfoItem.BRIGHTNESS));

      mScreenOffTextView.setText(textProvider.get(context, BatteryInfoItem.SCREEN_OFF));
      mScreenOffTextView.setTextColor(colorProvider.get(context, BatteryInfoItem.SCREEN_OFF));

      mAutoSyncTextView.setText(textProvider.get(context, BatteryInfoItem.AUTO_SYNC));
      mAutoSyncTextView.setTextColor(colorProvider.get(context, BatteryInfoItem.AUTO_SYNC));

      mRingerTextView.setText(textProvider.get(context, BatteryInfoItem.RINGER));
      mRingerTextView.setTextColor(colorProvider.get(context, BatteryInfoItem.RINGER));
   }

   @Override
   public void onBind(Context context) {
      this.context = context;

      updateInfoViews();
   }

   @Override
   public void onUnBind() {
      context = null;
   }

   @Override
   public void onEvent(Event event) {
      // Only an event whose sender is the BatteryModeSender class and whose type is
      // BatteryModeChanged refreshes the rows; every other event is ignored.
      if(event.hasSender() && event.getSender().equals(BatteryModeSender.class)) {
         if (event.type == EventType.BatteryModeChanged) {
            updateInfoViews();
         }
      }
   }
}
