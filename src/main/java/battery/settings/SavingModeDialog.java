/*
 * Dialog for choosing the battery saving threshold in steps of 5 percent. bindInfo sets up a
 * number picker from the stored value, and the positive button sends the chosen percentage to item
 * actions as a ResponseDialog event.
 */
package battery.settings;

import android.content.Context;

import com.dorvira.alyac.R;
import com.shawnlin.numberpicker.NumberPicker;

import app.dialog.CustomDialog;
import app.dialog.DialogInfo;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.font.FontStyle;
import app.prefs.BatteryModePrefs;
import event.bus.EventBuses;
import event.bus.EventTarget;

public class SavingModeDialog extends CustomDialog {
    public NumberPicker picker;
    /**
     * The label at index i is shown for picker value i + 1, because the minimum is 1. With a
     * maximum of 8, only 5% to 40% can be picked.
     */
    public final String[] displayedValues = new String[] {
            "5%", "10%", "15%", "20%", "25%", "30%", "35%", "40%", "45%", "50%"
    };

    public SavingModeDialog(Context context) {
        super(context);
    }

    @Override
    public final void onNeutralClicked() { }

    @Override
    public final void onClickNegativeButton() { }

    @Override
    public final void onClickPositiveButton() {
        // For example, picker value 3 shows the label 15% and sends 3 * 5 = 15.
        final ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.Requester, eventSender);
        // picker steps are 5 percent each
        paramMap.put(ParamKey.BatterySavingModeValue, picker.getValue() * 5);
        EventBuses.postTo(EventType.ResponseDialog, paramMap, EventTarget.toItemActions);
    }

    @Override
    public final void bindInfo(DialogInfo dialogInfo) {
        picker = bodyView.findViewById(R.id.number_picker_dialog_battery_saving_mode);
        // Blocks focus on the picker's child views, so the value cannot be typed in.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(1);
        picker.setMaxValue(8);
        picker.setDisplayedValues(displayedValues);
        // A stored 20 becomes value 4, labelled 20%. Integer division drops any remainder, so 22
        // also becomes 4. Stored values outside 5 to 40 fall outside the picker's range of 1 to 8.
        picker.setValue(BatteryModePrefs.INSTANCE.getSavingModeApplyValue() / 5);
        picker.setTypeface(FontStyle.Regular.getTypeface(getContext()));
    }
}
