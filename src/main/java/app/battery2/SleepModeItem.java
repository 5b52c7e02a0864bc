/*
 * Binds the battery sleep mode's settings to BatteryModePrefs and supplies the title, summary,
 * description and layout resources to the base BatteryModeSettingView. Each sleep-mode preference
 * is read and written through a matching getter and setter. After inflation, the apply and restore
 * time frames get click listeners that call back into onClickApplyTime or onClickRestoreTime.
 * Those methods send a ResponseDialog event naming the start or end tab to the inherited
 * eventSender. refreshViews shows the begin and end times decoded from the stored sleep-mode
 * value.
 */
package app.battery2;

import android.view.View;
import android.widget.TextView;

import app.actions.SuggestionItem;
import app.battery4.BatteryFeatureManager;
import app.battery4.BatteryModeInitializer;
import app.event.EventType;
import app.event.ParamKey;
import app.format.TimeRangeFormatter;
import app.modes.SleepModeSettingsScreen;
import app.prefs.BatteryModePrefs;
import app.settings.ActionRegistry;
import battery.settings.SleepModeDialog;
import intents.ActionType;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

public class SleepModeItem extends BatteryModeSettingView
{
  /**
   * Assigned only in onContentInflated and read by refreshViews, so it stays null until the
   * content layout has been inflated.
   */
  public TextView applyTimeView;
  public TextView restoreTimeView;

  public SleepModeItem(View paramView)
  {
    super(paramView, ActionRegistry.BatterySleepModeSetting.getItem());
  }

  @Override
  public final int getAutoSyncValue()
  {
    return BatteryModePrefs.INSTANCE.getSleepModeAutoSync();
  }

  @Override
  public final int getBrightnessValue()
  {
    return BatteryModePrefs.INSTANCE.getSleepModeBrightness();
  }

  @Override
  public final boolean isAutoRunEnabled()
  {
    return BatteryModePrefs.INSTANCE.getSleepModeEnabled();
  }

  @Override
  public final Class getModeClass()
  {
    return SleepModeSettingsScreen.class;
  }

  @Override
  public final int getAutoRunDescriptionResId()
  {
    return R.string.battery_sleep_mode_detail_message;
  }

  @Override
  public final int getRingerMode()
  {
    return BatteryModePrefs.INSTANCE.getSleepModeRingerMode();
  }

  @Override
  public final int getScreenOffTimeout()
  {
    return BatteryModePrefs.INSTANCE.getSleepModeScreenOffTimeOut();
  }

  @Override
  public final int getSummaryResId()
  {
    return R.string.battery_sleep_mode_summary;
  }

  @Override
  public final int getTitleResId()
  {
    return R.string.battery_sleep_mode_title;
  }

  @Override
  public final int getWifiValue()
  {
    return BatteryModePrefs.INSTANCE.getSleepModeWifi();
  }

  @Override
  public final int getLayoutResId()
  {
    return R.layout.battery_sleep_mode_content;
  }

  @Override
  public final void onContentInflated(View paramView)
  {
    applyTimeView = (TextView)paramView.findViewById(R.id.text_view_apply_time);
    restoreTimeView = (TextView)paramView.findViewById(R.id.text_view_restore_time);
    // The click target is the whole frame around each time text. The listener objects route back
    // to this item's two click methods.
    paramView.findViewById(R.id.frame_layout_apply_time).setOnClickListener(new ApplyTimeClickListener(this));
    paramView.findViewById(R.id.frame_layout_restore_time).setOnClickListener(new RestoreTimeClickListener(this));
  }

  @Override
  public final void initMode()
  {
    BatteryModeInitializer.INSTANCE.initSleepMode();
  }

  @Override
  public final void notifyPreferenceChanged()
  {
    BatteryFeatureManager.INSTANCE.sleepModePreferenceChanged();
  }

  public void onClickApplyTime()
  {
    // The sender is copied into a local before the null check and is used from that local
    // afterwards.
    SuggestionItem localSuggestionItem = eventSender;
    // When there is no eventSender, the click does nothing and no dialog request is sent.
    if (localSuggestionItem != null)
    {
      Event localEvent = new Event(EventType.ResponseDialog);
      // The Tab value tells the receiver which tab to open. onClickRestoreTime below differs only
      // in sending END_TIME.
      localEvent.params.put(ParamKey.BatterySavingModeDialogType, SleepModeDialog.Tab.START_TIME);
      localSuggestionItem.startAction(localEvent);
    }
  }

  public void onClickRestoreTime()
  {
    SuggestionItem localSuggestionItem = eventSender;
    if (localSuggestionItem != null)
    {
      Event localEvent = new Event(EventType.ResponseDialog);
      localEvent.params.put(ParamKey.BatterySavingModeDialogType, SleepModeDialog.Tab.END_TIME);
      localSuggestionItem.startAction(localEvent);
    }
  }

  /**
   * Sleep defaults differ from saving mode in ringer mode (0 here, -100 there) and brightness (20
   * here, 30 there). Wifi -100, auto-sync 0 and timeout -100 are the same in both.
   */
  @Override
  public final void resetSettings()
  {
    setWifiValue(-100);
    setAutoSyncValue(0);
    setScreenOffTimeout(-100);
    setRingerMode(0);
    setBrightnessValue(20);
    // initMode runs only after all five defaults have been written.
    initMode();
  }

  @Override
  public final void setAutoSyncValue(int paramInt)
  {
    BatteryModePrefs.INSTANCE.setSleepModeAutoSync(paramInt);
  }

  @Override
  public final void setBrightnessValue(int paramInt)
  {
    BatteryModePrefs.INSTANCE.setSleepModeBrightness(paramInt);
  }

  @Override
  public final void setRingerMode(int paramInt)
  {
    BatteryModePrefs.INSTANCE.setSleepModeRingerMode(paramInt);
  }

  @Override
  public final void setScreenOffTimeout(int paramInt)
  {
    BatteryModePrefs.INSTANCE.setSleepModeScreenOffTimeOut(paramInt);
  }

  @Override
  public final void setWifiValue(int paramInt)
  {
    BatteryModePrefs.INSTANCE.setSleepModeWifi(paramInt);
  }

  @Override
  public final void toggleMode()
  {
    ActionType.ToggleBatterySleepMode.getItem().startAction(new Event(EventType.OnBtnClicked));
  }

  @Override
  public final void refreshViews()
  {
    // The base refresh runs first, and then the two time labels are set. Both steps need the text
    // views from onContentInflated, or a NullPointerException is thrown.
    super.refreshViews();
    TextView localTextView1 = applyTimeView;
    Object[] arrayOfObject1 = new Object[2];
    // The begin hour and minute here, and the end hour and minute below, all come from the one
    // stored sleep-mode value. That value is read again from BatteryModePrefs for each part.
    arrayOfObject1[0] = TimeRangeFormatter.getBeginHour(BatteryModePrefs.INSTANCE.getSleepModeValue());
    arrayOfObject1[1] = TimeRangeFormatter.getBeginMinute(BatteryModePrefs.INSTANCE.getSleepModeValue());
    // Both labels use the same two-argument format string, with the hour first and then the
    // minute.
    localTextView1.setText(context.getString(R.string.battery_sleep_mode_dialog_tab_time_format, arrayOfObject1));
    TextView localTextView2 = restoreTimeView;
    Object[] arrayOfObject2 = new Object[2];
    arrayOfObject2[0] = TimeRangeFormatter.getEndHour(BatteryModePrefs.INSTANCE.getSleepModeValue());
    arrayOfObject2[1] = TimeRangeFormatter.getEndMinute(BatteryModePrefs.INSTANCE.getSleepModeValue());
    localTextView2.setText(context.getString(R.string.battery_sleep_mode_dialog_tab_time_format, arrayOfObject2));
  }
}
