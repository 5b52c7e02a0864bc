/*
 * Supplies the sleep-mode details for the shared battery-mode settings page: the string and layout
 * resources, the mode class, and hooks that start, toggle or re-initialise sleep mode. It adds two
 * rows for the begin and end times. updateModeViews lets the parent update its views first, then
 * fills both time labels from the inherited context. Clicking a row sends a ResponseDialog event
 * through the inherited actionStarter, carrying the dialog tab to open.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.battery_mode.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.battery.BatterySleepModeSettingDialog;

import app.event.EventType;
import app.event.ParamKey;

import intents.ActionType;
import app.modes.SleepModeSettingsScreen;

import app.settings.ActionRegistry;
import app.format.TimeRangeFormatter;

import app.battery4.BatteryModeInitializer;
import app.battery4.BatteryFeatureManager;

import app.prefs.BatteryModePrefs;

/**
 * Sleep mode settings page. Every getter and setter here reads or writes the sleep-mode fields of
 * BatteryModePrefs.
 */
public class BatterySleepModeSettingBinder extends AbstractBatteryModeSettingBinder{
    @BindView(R.id.text_view_apply_time) TextView mApplyTimeTextView;
    @BindView(R.id.text_view_restore_time) TextView mRestoreTimeTextView;

    public BatterySleepModeSettingBinder(View view) {
        super(view, ActionRegistry.BatterySleepModeSetting.getItem());
    }

    @Override
    public final void onContentInflated(View view) {
    }

    @Override
    public final int getTitleResId() {
        return R.string.battery_sleep_mode_title;
    }

    @Override
    public final int getSummaryResId() {
        return R.string.battery_sleep_mode_summary;
    }

    @Override
    public final boolean isAutoRunEnabled() {
        // Auto-run counts as enabled exactly when the stored sleep-mode switch is on.
        return BatteryModePrefs.INSTANCE.getSleepModeEnabled();
    }

    @Override
    public final int getAutoRunContentResId() {
        return R.string.battery_sleep_mode_detail_message;
    }

    @Override
    public final int getContentLayoutResId() {
        return R.layout.battery_sleep_mode_content;
    }

    @Override
    public final int getWifiValue() {
        return BatteryModePrefs.INSTANCE.getSleepModeWifi();
    }

    @Override
    public final int getAutoSyncValue() {
        return BatteryModePrefs.INSTANCE.getSleepModeAutoSync();
    }

    @Override
    public final int getScreenOffValue() {
        return BatteryModePrefs.INSTANCE.getSleepModeScreenOffTimeOut();
    }

    @Override
    public final int getSoundValue() {
        return BatteryModePrefs.INSTANCE.getSleepModeRingerMode();
    }

    /**
     * On this page the parent's current value is the sleep-mode brightness; setBrightnessValue
     * writes the same stored value.
     */
    @Override
    public final int getCurrentValue() {
        return BatteryModePrefs.INSTANCE.getSleepModeBrightness();
    }

    @Override
    public final Class getModeClass() {
        return SleepModeSettingsScreen.class;
    }

    /**
     * Runs the ToggleBatterySleepMode action with an OnBtnClicked event, the same event type a
     * button press would carry.
     */
    @Override
    public final void onModeActivated() {
        ActionType.ToggleBatterySleepMode.getItem().startAction(new Event(EventType.OnBtnClicked));
    }

    /**
     * Only tells BatteryFeatureManager that the sleep-mode preference changed; it does not
     * re-initialise the mode, which is onSettingChanged's job.
     */
    @Override
    public final void onModeToggled() {
        BatteryFeatureManager.INSTANCE.sleepModePreferenceChanged();
    }

    /**
     * The setters below only write prefs and never call this, so a caller that changes values must
     * call it afterwards, as resetModeValues does.
     */
    @Override
    public final void onSettingChanged() {
        BatteryModeInitializer.INSTANCE.initSleepMode();
    }

    /**
     * Writes a fixed default to each sleep-mode setting. onSettingChanged runs last, so
     * BatteryModeInitializer re-initialises sleep mode from the new values, not the old ones.
     */
    @Override
    public final void resetModeValues() {
        setWifiValue(-100);
        setAutoSyncValue(0);
        setScreenOffValue(-100);
        setSoundValue(0);
        setBrightnessValue(20);

        onSettingChanged();
    }

    @Override
    public final void setAutoSyncValue(int value) {
        BatteryModePrefs.INSTANCE.setSleepModeAutoSync(value);
    }

    @Override
    public final void setBrightnessValue(int value) {
        BatteryModePrefs.INSTANCE.setSleepModeBrightness(value);
    }

    @Override
    public final void setSoundValue(int value) {
        BatteryModePrefs.INSTANCE.setSleepModeRingerMode(value);
    }

    @Override
    public final void setScreenOffValue(int value) {
        BatteryModePrefs.INSTANCE.setSleepModeScreenOffTimeOut(value);
    }

    @Override
    public final void setWifiValue(int value) {
        BatteryModePrefs.INSTANCE.setSleepModeWifi(value);
    }

    @Override
    public final void updateModeViews() {
        super.updateModeViews();

        // The single stored sleep-mode value holds both the begin and the end time.
        // TimeRangeFormatter pulls the hour and minute of each out of it, and one format string
        // is used for both labels.
        mApplyTimeTextView.setText(context.getString(R.string.battery_sleep_mode_dialog_tab_time_format,
                TimeRangeFormatter.getBeginHour(BatteryModePrefs.INSTANCE.getSleepModeValue()),
                TimeRangeFormatter.getBeginMinute(BatteryModePrefs.INSTANCE.getSleepModeValue())));
        mRestoreTimeTextView.setText(context.getString(R.string.battery_sleep_mode_dialog_tab_time_format,
                TimeRangeFormatter.getEndHour(BatteryModePrefs.INSTANCE.getSleepModeValue()),
                TimeRangeFormatter.getEndMinute(BatteryModePrefs.INSTANCE.getSleepModeValue())));
    }

    /**
     * If no actionStarter is set, the click does nothing. Otherwise the event asks for the
     * sleep-time dialog opened on its START_TIME tab.
     */
    @OnClick(R.id.frame_layout_apply_time)
    public void onClickApplyTime() {
        if(actionStarter != null) {
            Event e = new Event(EventType.ResponseDialog);
            e.params.put(ParamKey.BatterySavingModeDialogType, BatterySleepModeSettingDialog.SleepTimeTab.START_TIME);
            actionStarter.startAction(e);
        }
    }

    /**
     * Same as the apply-time click, but the event selects the END_TIME tab, so one dialog serves
     * both rows.
     */
    @OnClick(R.id.frame_layout_restore_time)
    public void onClickRestoreTime() {
        if(actionStarter != null) {
            Event e = new Event(EventType.ResponseDialog);
            e.params.put(ParamKey.BatterySavingModeDialogType, BatterySleepModeSettingDialog.SleepTimeTab.END_TIME);
            actionStarter.startAction(e);
        }
    }
}
