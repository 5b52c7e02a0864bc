/*
 * Binds the battery saving mode's settings to BatteryModePrefs and supplies the title, summary,
 * description and layout resources to the base BatteryModeSettingView. The wifi, auto-sync,
 * screen-timeout, ringer and brightness values each have a getter and setter on a saving-mode
 * preference. After the content layout is inflated, two spinners are filled from integer arrays.
 * Their selection listeners post the chosen number through the BatterySavingModeSetting action
 * item and then call notifyPreferenceChanged. resetSettings writes fixed defaults and reruns
 * initMode, and toggleMode fires the ToggleBatterySavingMode action.
 */
package app.battery2;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.battery4.BatteryFeatureManager;
import app.battery4.BatteryModeInitializer;
import app.event.EventType;
import app.modes.SavingModeSettingsScreen;
import app.prefs.BatteryModePrefs;
import app.settings.ActionRegistry;
import intents.ActionType;
import app.resource.ResourceUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.util.ArrayList;

public class SavingModeItem extends BatteryModeSettingView
{
  /**
   * Holds the integers from the apply option array, in the same order as the apply spinner's
   * labels. SavingApplySelectionListener maps a spinner position straight into this list. It is
   * null until onContentInflated runs and is rebuilt on every run.
   */
  public ArrayList applyValues;
  /**
   * Works like applyValues, but for the restore spinner and SavingRestoreSelectionListener.
   */
  public ArrayList restoreValues;

  public SavingModeItem(View paramView)
  {
    super(paramView, ActionRegistry.BatterySavingModeSetting.getItem());
  }

  /**
   * Pairs with setAutoSyncValue below; brightness, ringer mode, screen timeout and wifi follow the
   * same getter and setter pairing on saving-mode preferences.
   */
  @Override
  public final int getAutoSyncValue()
  {
    return BatteryModePrefs.INSTANCE.getSavingModeAutoSync();
  }

  @Override
  public final int getBrightnessValue()
  {
    return BatteryModePrefs.INSTANCE.getSavingModeBrightness();
  }

  @Override
  public final boolean isAutoRunEnabled()
  {
    return BatteryModePrefs.INSTANCE.getSavingModeEnabled();
  }

  @Override
  public final Class getModeClass()
  {
    return SavingModeSettingsScreen.class;
  }

  @Override
  public final int getAutoRunDescriptionResId()
  {
    return R.string.battery_saving_mode_detail_message;
  }

  @Override
  public final int getRingerMode()
  {
    return BatteryModePrefs.INSTANCE.getSavingModeRingerMode();
  }

  @Override
  public final int getScreenOffTimeout()
  {
    return BatteryModePrefs.INSTANCE.getSavingModeScreenOffTimeOut();
  }

  @Override
  public final int getSummaryResId()
  {
    return R.string.battery_saving_mode_summary;
  }

  @Override
  public final int getTitleResId()
  {
    return R.string.battery_saving_mode_title;
  }

  @Override
  public final int getWifiValue()
  {
    return BatteryModePrefs.INSTANCE.getSavingModeWifi();
  }

  @Override
  public final int getLayoutResId()
  {
    return R.layout.battery_saving_mode_content;
  }

  @Override
  public final void onContentInflated(View paramView)
  {
    Spinner localSpinner1 = (Spinner)paramView.findViewById(R.id.spinner_mode_apply_option);
    Spinner localSpinner2 = (Spinner)paramView.findViewById(R.id.spinner_mode_restore_option);
    int i = BatteryModePrefs.INSTANCE.getSavingModeApplyValue();
    context.getString(R.string.battery_saving_mode_auto_setting_value, new Object[] { Integer.valueOf(i) });
    ArrayList localArrayList1 = new ArrayList();
    // Each array entry is both stored in applyValues and formatted into a label, so index k means
    // the same number in both lists. For example, an entry of 20 becomes the auto-setting string
    // formatted with 20.
    int[] arrayOfInt1 = ResourceUtils.getIntegerArray(context, R.array.battery_saving_mode_apply_option_list);
    applyValues = new ArrayList();
    int j = arrayOfInt1.length;
    for (int k = 0; k < j; k++)
    {
      int i8 = arrayOfInt1[k];
      applyValues.add(Integer.valueOf(i8));
      localArrayList1.add(context.getString(R.string.battery_saving_mode_auto_setting_value, new Object[] { Integer.valueOf(i8) }));
    }
    ArrayList localArrayList2 = new ArrayList();
    // The restore list is built the same way, but uses the restore-setting string to format its
    // labels.
    int[] arrayOfInt2 = ResourceUtils.getIntegerArray(context, R.array.battery_saving_mode_restore_option_list);
    restoreValues = new ArrayList();
    int i1 = arrayOfInt2.length;
    for (int i2 = 0; i2 < i1; i2++)
    {
      int i6 = arrayOfInt2[i2];
      restoreValues.add(Integer.valueOf(i6));
      localArrayList2.add(context.getString(R.string.battery_saving_mode_restore_setting_value, new Object[] { Integer.valueOf(i6) }));
    }
    // The adapter shows only the label strings, while applyValues keeps the numbers they stand for
    // at the same positions.
    ArrayAdapter localArrayAdapter1 = new ArrayAdapter(context, R.layout.common_spinner_item, localArrayList1);
    localArrayAdapter1.setDropDownViewResource(R.layout.common_spinner_dropdown_item);
    localSpinner1.setAdapter(localArrayAdapter1);
    // Preselects the label whose number equals the stored apply value. indexOf returns -1 when
    // that stored number is not in the resource array.
    localSpinner1.setSelection(applyValues.indexOf(Integer.valueOf(BatteryModePrefs.INSTANCE.getSavingModeApplyValue())));
    localSpinner1.setOnItemSelectedListener(new SavingApplySelectionListener(this));
    ArrayAdapter localArrayAdapter2 = new ArrayAdapter(context, R.layout.common_spinner_item, localArrayList2);
    localArrayAdapter2.setDropDownViewResource(R.layout.common_spinner_dropdown_item);
    localSpinner2.setAdapter(localArrayAdapter2);
    // Does the same preselection for the stored restore value against restoreValues.
    localSpinner2.setSelection(restoreValues.indexOf(Integer.valueOf(BatteryModePrefs.INSTANCE.getSavingModeRestoreValue())));
    localSpinner2.setOnItemSelectedListener(new SavingRestoreSelectionListener(this));
  }

  @Override
  public final void initMode()
  {
    BatteryModeInitializer.INSTANCE.initSavingMode();
  }

  /**
   * Both spinner listeners call this after posting a new value, so BatteryFeatureManager hears of
   * each spinner change.
   */
  @Override
  public final void notifyPreferenceChanged()
  {
    BatteryFeatureManager.INSTANCE.savingModePreferenceChanged();
  }

  @Override
  public final void resetSettings()
  {
    // Saving-mode defaults are wifi, screen timeout and ringer mode -100, auto-sync 0 and
    // brightness 30. initMode runs only after all five have been stored.
    setWifiValue(-100);
    setAutoSyncValue(0);
    setScreenOffTimeout(-100);
    setRingerMode(-100);
    setBrightnessValue(30);
    initMode();
  }

  @Override
  public final void setAutoSyncValue(int paramInt)
  {
    BatteryModePrefs.INSTANCE.setSavingModeAutoSync(paramInt);
  }

  @Override
  public final void setBrightnessValue(int paramInt)
  {
    BatteryModePrefs.INSTANCE.setSavingModeBrightness(paramInt);
  }

  @Override
  public final void setRingerMode(int paramInt)
  {
    BatteryModePrefs.INSTANCE.setSavingModeRingerMode(paramInt);
  }

  @Override
  public final void setScreenOffTimeout(int paramInt)
  {
    BatteryModePrefs.INSTANCE.setSavingModeScreenOffTimeOut(paramInt);
  }

  @Override
  public final void setWifiValue(int paramInt)
  {
    BatteryModePrefs.INSTANCE.setSavingModeWifi(paramInt);
  }

  /**
   * Goes through the ToggleBatterySavingMode action with a new OnBtnClicked event instead of
   * writing any preference here.
   */
  @Override
  public final void toggleMode()
  {
    ActionType.ToggleBatterySavingMode.getItem().startAction(new Event(EventType.OnBtnClicked));
  }
}
