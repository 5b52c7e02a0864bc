/*
 * Dialog handler for the real-time protection confirmation. The negative button switches
 * protection off through the item's setRealTimeProtection(false). The positive button only runs
 * the base handling, so protection stays on.
 */
package app.settings;

import com.dorvira.alyac.event.Event;

import app.dialog.action.BaseRequestDialog;

class RealTimeDetectDialogListener extends BaseRequestDialog {
    public final AntiVirusRealTimeDetectItem alarmItem;

    public RealTimeDetectDialogListener(AntiVirusRealTimeDetectItem alarmItem) {
        super();
        this.alarmItem = alarmItem;
    }

    @Override
    public void onClickPositiveButton(Event event) {
        // Nothing beyond the base handling here; the preference is not touched.
        super.onClickPositiveButton(event);
    }

    @Override
    public void onClickNegativeButton(Event event) {
        super.onClickNegativeButton(event);
        this.alarmItem.setRealTimeProtection(false);
    }
}
