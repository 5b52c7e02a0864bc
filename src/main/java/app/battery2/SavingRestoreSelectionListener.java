/*
 * Reacts to a pick in the saving-mode restore spinner. It wraps the number at the picked position
 * in a BatteryModeRestoreValue event and hands it to the BatterySavingModeSetting action item. It
 * then tells the owner that its preferences changed.
 */
package app.battery2;

import android.view.View;
import android.widget.AdapterView;

import app.event.EventType;
import app.event.ParamKey;
import app.settings.ActionRegistry;

import com.dorvira.alyac.event.Event;

public final class SavingRestoreSelectionListener implements AdapterView.OnItemSelectedListener
{
  public final SavingModeItem owner;

  public SavingRestoreSelectionListener(SavingModeItem savingModeItem)
  {
    this.owner = savingModeItem;
  }

  @Override
  public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Event localEvent = new Event(EventType.BatteryModeRestoreValue);
    // The value goes under the same BatterySavingModeValue key as the apply listener uses; only
    // the event type tells the two apart. The index is valid because labels and restoreValues were
    // built together.
    localEvent.params.put(ParamKey.BatterySavingModeValue, owner.restoreValues.get(paramInt));
    ActionRegistry.BatterySavingModeSetting.getItem().startAction(localEvent);
    owner.notifyPreferenceChanged();
  }

  @Override
  public void onNothingSelected(AdapterView<?> paramAdapterView)
  {
  }
}
