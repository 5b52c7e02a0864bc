package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import systemitem.SystemSettingItem;

import app.battery.setting.BatterySetting;

import app.welratia.HomeCardView;

import app.actions.SuggestionItem;
import app.event.EventType;

import modesetting.BatteryModeSetting;
import modesetting.BatteryModeSettingStore;

import settingtext.SystemSettingTextFactory;

import batterymode.BatteryInfoItem;

import colorres.ItemColorFactory;
import colorres.SettingColorFactory;

/**
 * Card listing the system settings affected by a battery mode: Wi-Fi, brightness, screen-off
 * timeout, auto sync and ringer.
 */
public class BatteryModeSystemSettingCardViewBinder implements HomeCardView {

    public final SystemSettingTextFactory textFactory = new SystemSettingTextFactory();
    public final SettingColorFactory settingColorFactory = new SettingColorFactory();
    public final ItemColorFactory itemColorFactory = new ItemColorFactory();

    public boolean appliedChanged = false;
    /**
     * Captured in initRootView and compared by reference on each bind to detect that a different
     * setting was applied after the view was created.
     */
    public BatteryModeSetting initialSetting = null;

    public SuggestionItem cardItem;

    @BindView(R.id.text_view_battery_system_setting_wifi)
    TextView mWifiTextView;
    @BindView(R.id.text_view_battery_system_setting_brightness)
    TextView mBrightnessTextView;
    @BindView(R.id.text_view_battery_system_setting_screen_off)
    TextView mScreenOffTextView;
    @BindView(R.id.text_view_battery_system_setting_auto_sync)
    TextView mAutoSyncTextView;
    @BindView(R.id.text_view_battery_system_setting_ringer)
    TextView mRingerTextView;
    @BindView(R.id.text_view_title)
    TextView mTitleTextView;

    @Override
    public void initRootView(View rootView) {
        ButterKnife.bind(this, rootView);

        initialSetting = BatteryModeSettingStore.INSTANCE.getCurrentApplied();
    }

    @Override
    public void onBind(SuggestionItem cardItem) {

        this.cardItem = cardItem;

        Context context = mTitleTextView.getContext();

        mTitleTextView.setText(R.string.battery_system_setting_title);
        mWifiTextView.setText(textFactory.get(context, BatteryInfoItem.WIFI));
        mBrightnessTextView.setText(textFactory.get(context, BatteryInfoItem.BRIGHTNESS));
        mScreenOffTextView.setText(textFactory.get(context, BatteryInfoItem.SCREEN_OFF));
        mAutoSyncTextView.setText(textFactory.get(context, BatteryInfoItem.AUTO_SYNC));
        mRingerTextView.setText(textFactory.get(context, BatteryInfoItem.RINGER));

        // appliedChanged is never reset, so once a different setting has been seen, the colours
        // stay applied on all later binds, even if the original setting comes back.
        if (initialSetting != BatteryModeSettingStore.INSTANCE.getCurrentApplied()) {
            appliedChanged = true;
        }

        // Until then the texts keep their layout colour. Wi-Fi and auto sync take their colour
        // from the item factory; the others take it from the system setting key factory.
        if (appliedChanged) {
            mWifiTextView.setTextColor(itemColorFactory.get(context, SystemSettingItem.WIFI));
            mBrightnessTextView.setTextColor(settingColorFactory.get(context, BatterySetting.BRIGHTNESS));
            mScreenOffTextView.setTextColor(settingColorFactory.get(context, BatterySetting.SCREEN_OFF_TIMEOUT));
            mAutoSyncTextView.setTextColor(itemColorFactory.get(context, SystemSettingItem.AUTO_SYNC));
            mRingerTextView.setTextColor(settingColorFactory.get(context, BatterySetting.RINGER_MODE));
        }
    }

    /**
     * A click anywhere on the body forwards to the card item, with this class as sender.
     */
    @OnClick(R.id.layout_body)
    public void onClick() {
        Event event = new Event(EventType.OnBtnClicked);
        event.params.setSender(getClass());

        cardItem.startAction(event);
    }
}
