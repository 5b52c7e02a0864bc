/*
 * Drives a battery settings panel: it mirrors Wi-Fi, brightness, auto-sync, ringer mode and
 * screen-off timeout from BatterySettingKey onto bound widgets and writes user changes back. The
 * constructor binds views, builds the screen-off choice list and tags the ringer buttons. After
 * that, onBind and matching events call refreshSettingViews to re-read every setting. Brightness,
 * ringer and screen-off changes are written straight to BatterySettingKey, auto-sync goes through
 * the suggestion item's startAction, and Wi-Fi goes through WifiController.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.battery;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.event.ParamMap;
import app.event.ParamKey;
import app.event.EventType;

import intents.ActionType;
import safety.issue.IssueStatus;

import app.wifi.control.WifiController;

import permissions.PermissionCheckItem;

import app.format.ScreenOffFormatter;

import app.actions.SuggestionItem;
import app.action.SenderItemType;
import app.battery4.BatterySettingKey;

public class BatterySystemSettingViewBinder implements SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.switch_battery_system_setting_wifi)
    SwitchCompatEx mWifiSwitch;

    @BindView(R.id.seek_bar_battery_system_setting_brightness)
    SeekBar mBrightnessSeekBar;

    @BindView(R.id.text_view_battery_system_setting_brightness_auto)
    TextView mTextViewBrightnessAuto;

    @BindView(R.id.spinner)
    Spinner mScreenOffSpinner;


    @BindView(R.id.switch_battery_system_setting_auto_sync)
    SwitchCompatEx mAutoSyncSwitch;


    @BindView(R.id.button_ringer_setting_sound)
    View mRingerSettingSoundButton;


    @BindView(R.id.button_ringer_setting_vibrate)
    View mRingerSettingVibrateButton;

    @BindView(R.id.button_ringer_setting_silent)
    View mRingerSettingSilentButton;

    /**
     * The three ringer buttons, in the order listed; selectRingerButton walks them in this order,
     * and each carries the ringer value tag set in the constructor.
     */
    @BindViews({R.id.button_ringer_setting_sound,R.id.button_ringer_setting_vibrate,R.id.button_ringer_setting_silent})
    List<View> mRingerButtonList;

    public final Context context;

    public final SuggestionItem settingItem;

    /**
     * Screen-off choices in ascending order, where index i is spinner position i, so any change
     * must be followed by refreshScreenOffValues before a position is selected.
     */
    public final ArrayList<Integer> screenOffValues = new ArrayList<>();

    public BatterySystemSettingViewBinder(Context context, View rootView) {

        // Must run first, because every bound field stays null until this call fills it and the
        // lines below use those fields.
        ButterKnife.bind(this, rootView);

        this.context = context;

        settingItem = SenderItemType.BatterySystemSetting.getItem();

        mBrightnessSeekBar.setOnSeekBarChangeListener(this);

        mBrightnessSeekBar.setPadding(0, 0, 0, 0);

        BatterySettingKey screenOff = BatterySettingKey.SCREEN_OFF;

        screenOffValues.addAll(screenOff.getValueList());

        int value = (int) screenOff.getCurrentValue(context);

        // The current timeout may not be one of the presets, so it is inserted and the list
        // re-sorted so it can be shown; for example, presets 15, 30, 60 with a current value of 45
        // give 15, 30, 45, 60, and the spinner selects position 2.
        if (!screenOffValues.contains(value)) {
            screenOffValues.add(value);
            Collections.sort(screenOffValues);
        }

        refreshScreenOffValues();

        mScreenOffSpinner.setSelection(screenOffValues.indexOf(value));

        // These tags link each button to the ringer value it writes on click and that
        // selectRingerButton matches against.
        mRingerSettingSoundButton.setTag(2);
        mRingerSettingVibrateButton.setTag(1);
        mRingerSettingSilentButton.setTag(0);

    }

    public void onBind() {
        refreshSettingViews();
    }

    public void onUnbind() {

    }


    public void onEvent(Event event) {
        // Reacts only to change events that carry a sender; all other events are ignored.
        if (event.hasSender() && event.type == EventType.BatterySystemSettingChagned) {
            refreshSettingViews();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are written; the setProgress calls in refreshSettingViews arrive with
        // fromUser false, so re-reading a setting never writes it back.
        if (fromUser) {
            BatterySettingKey.BRIGHTNESS.setValue(context, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @OnClick({R.id.button_ringer_setting_sound, R.id.button_ringer_setting_vibrate, R.id.button_ringer_setting_silent})
    public void onClickRingerSettingButton(View button) {

        // When the permission check reports Warning or worse, the ringer is left untouched and the
        // notification policy access page is opened with the dialog and floating messages instead.
        if(PermissionCheckItem.BatteryModeNougatPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Warning) ) {
            ParamMap params = new ParamMap(getClass());
            params.put(ParamKey.PermissionDialogMessageResID, R.string.permission_battery_mode_special_do_not_distrub_setting_dialog_content);
            params.put(ParamKey.PermissionFloatingMessageResID,R.string.permission_battery_mode_special_do_not_distrub_setting_floating_content);
            params.put(ParamKey.ShowDialog,true);
            Event event = new Event(EventType.OnBtnClicked, params);
            ActionType.ShowNotificationPolicyAccessSettingPage.getItem().startAction(event);
        }else {
            // The tag set in the constructor is the ringer value, and the highlight is updated at
            // once rather than waiting for a change event.
            int ringerValue = (int) button.getTag();
            BatterySettingKey.RINGER.setValue(context, ringerValue);
            selectRingerButton(ringerValue);
        }
    }

    @OnClick(R.id.switch_battery_system_setting_wifi)
    public void onClickWifiSettingButton(View view) {

        WifiController.INSTANCE.toggleWifi();

    }

    @OnClick(R.id.switch_battery_system_setting_auto_sync)
    public void onClickAutoSyncButton(View view) {

        Event event = new Event(EventType.ToggleSystemSetting);

        BatterySettingKey item = null;

        // Picks the setting key from the clicked view's id; the ToggleSystemSetting event carries
        // that key as ItemAction.
        switch (view.getId()) {
            case R.id.switch_battery_system_setting_wifi:
                item = BatterySettingKey.WIFI;
                break;
            case R.id.switch_battery_system_setting_auto_sync:
                item = BatterySettingKey.AUTO_SYNC;
                break;
        }

        event.params.put(ParamKey.ItemAction, item);

        settingItem.startAction(event);

    }


    @OnItemSelected(R.id.spinner)
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        BatterySettingKey screenOff = BatterySettingKey.SCREEN_OFF;

        // The position indexes screenOffValues directly, which holds because the adapter labels
        // are built from that list in the same order.
        int value = screenOffValues.get(position);

        screenOff.setValue(context, value);

    }

    public final void refreshScreenOffValues() {

        List<String> valueList = new ArrayList<>();

        for (int value : screenOffValues) {
            // Each label is formatted from the stored number, so the list and the labels share
            // indexes.
            valueList.add(new ScreenOffFormatter().get(context, Long.valueOf(value)));
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.common_spinner_item, valueList);

        adapter.setDropDownViewResource(R.layout.common_spinner_dropdown_item);

        mScreenOffSpinner.setAdapter(adapter);
    }

    public final void selectRingerButton(int ringerValue) {

        for (int i = 0; i < mRingerButtonList.size(); i++) {

            // Only the button whose tag equals ringerValue is selected, and a value with no
            // matching tag leaves all three unselected; the selected one is raised to the front of
            // its parent so it draws over its neighbours.
            boolean isSelected = (ringerValue == (int) mRingerButtonList.get(i).getTag());

            mRingerButtonList.get(i).setSelected(isSelected);

            if (isSelected){
                View selectometer = mRingerButtonList.get(i);
                ViewParent parent = selectometer.getParent();
                parent.bringChildToFront(selectometer);
            }
        }
    }


    public final void refreshSettingViews() {

        BatterySettingKey wifiItem = BatterySettingKey.WIFI;

        // Any non-zero stored value counts as enabled.
        boolean wifiEnabled = wifiItem.getCurrentValue(context) != 0;

        mWifiSwitch.setCheckedEx(wifiEnabled);

        BatterySettingKey brightnessItem = BatterySettingKey.BRIGHTNESS;

        int brightnessValue = (int) brightnessItem.getCurrentValue(context);

        // -1 means automatic brightness
        boolean brightnessAuto = brightnessValue == -1;

        // In automatic mode the bar has no real level, so it is parked at 50 and the auto label is
        // shown instead.
        mBrightnessSeekBar.setProgress(brightnessAuto
                ? 50
                : brightnessValue);
        mTextViewBrightnessAuto.setVisibility(brightnessAuto ? View.VISIBLE : View.GONE);

        BatterySettingKey autoSyncItem = BatterySettingKey.AUTO_SYNC;

        boolean autoSyncEnabled = autoSyncItem.getCurrentValue(context) != 0;

        mAutoSyncSwitch.setCheckedEx(autoSyncEnabled);

        BatterySettingKey ringerItem = BatterySettingKey.RINGER;

        int ringerValue = (int) ringerItem.getCurrentValue(context);

        selectRingerButton(ringerValue);

        BatterySettingKey screenOffItem = BatterySettingKey.SCREEN_OFF;

        int screenOffValue = (int) screenOffItem.getCurrentValue(context);

        // The spinner is touched only when its selection differs from the stored timeout; a value
        // missing from the list (index -1) is first inserted in sorted order, so the list only
        // grows while this binder lives.
        int position = screenOffValues.indexOf(screenOffValue);

        if (mScreenOffSpinner.getSelectedItemPosition() != position) {

            if (position == -1) {
                screenOffValues.add(screenOffValue);
                Collections.sort(screenOffValues);
                position = screenOffValues.indexOf(screenOffValue);
            }

            // The adapter is rebuilt so its labels match the list before the new position is
            // selected.
            refreshScreenOffValues();

            mScreenOffSpinner.setSelection(position);
        }
    }

}
