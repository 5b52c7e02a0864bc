/*
 * Shows the battery system settings card: the title plus five setting texts (Wi-Fi, brightness,
 * screen off, auto sync, ringer). A body click runs the item's action. initRootView takes a
 * snapshot of the applied mode, and each onBind compares the current applied mode with it. Once
 * they differ, the five texts are recoloured on that bind and on every later bind.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import prironix.ToggleSetting;

import app.battery.setting.BatterySetting;

import app.welratia.HomeCardView;

import app.actions.SuggestionItem;
import app.event.EventType;

import app.modes.SettingMode;
import app.modes.ModeManager;

import app.settingtext.SettingTextProvider;

import app.battery4.BatterySettingKey;

import app.color.ToggleColorProvider;
import app.color.ValueSetterColorProvider;

public class BatteryModeSystemSettingCardViewBinder implements HomeCardView {

    public final SettingTextProvider textFactory = new SettingTextProvider();
    public final ValueSetterColorProvider settingColorFactory = new ValueSetterColorProvider();
    public final ToggleColorProvider itemColorFactory = new ToggleColorProvider();

    /**
     * Latches true and is never reset, so coloured texts stay coloured even if the applied mode
     * returns to the snapshot.
     */
    public boolean appliedChanged = false;
    /**
     * Stays null until initRootView runs.
     */
    public SettingMode initialSetting = null;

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

        // The snapshot must be taken after binding and before the first onBind; otherwise the
        // first comparison is made against null.
        initialSetting = ModeManager.INSTANCE.getCurrentApplied();
    }

    @Override
    public void onBind(SuggestionItem cardItem) {

        this.cardItem = cardItem;

        Context context = mTitleTextView.getContext();

        // The title is a fixed resource and does not depend on the item type.
        mTitleTextView.setText(R.string.battery_system_setting_title);
        mWifiTextView.setText(textFactory.get(context, BatterySettingKey.WIFI));
        mBrightnessTextView.setText(textFactory.get(context, BatterySettingKey.BRIGHTNESS));
        mScreenOffTextView.setText(textFactory.get(context, BatterySettingKey.SCREEN_OFF));
        mAutoSyncTextView.setText(textFactory.get(context, BatterySettingKey.AUTO_SYNC));
        mRingerTextView.setText(textFactory.get(context, BatterySettingKey.RINGER));

        // Compared by reference. Example: snapshot X, current Y gives true; a later bind with X
        // again keeps the flag true.
        if (initialSetting != ModeManager.INSTANCE.getCurrentApplied()) {
            appliedChanged = true;
        }

        // While the flag is false, the texts keep whatever colour they already have.
        if (appliedChanged) {
            mWifiTextView.setTextColor(itemColorFactory.get(context, ToggleSetting.WIFI));
            mBrightnessTextView.setTextColor(settingColorFactory.get(context, BatterySetting.BRIGHTNESS));
            mScreenOffTextView.setTextColor(settingColorFactory.get(context, BatterySetting.SCREEN_OFF_TIMEOUT));
            mAutoSyncTextView.setTextColor(itemColorFactory.get(context, ToggleSetting.AUTO_SYNC));
            mRingerTextView.setTextColor(settingColorFactory.get(context, BatterySetting.RINGER_MODE));
        }
    }

    @OnClick(R.id.layout_body)
    public void onClick() {
        Event event = new Event(EventType.OnBtnClicked);
        event.params.setSender(getClass());

        cardItem.startAction(event);
    }
}
