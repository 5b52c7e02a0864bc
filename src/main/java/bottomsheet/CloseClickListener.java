/*
 * Handles the sheet's close button: it sends a close analytics event through the sheet, then
 * dismisses the sheet.
 */
package bottomsheet;

import android.view.View;

import com.dorvira.alyac.event.Event;

import app.event.EventType;

public final class CloseClickListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;

    public CloseClickListener(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog sheet = this.sheet;
        // A new inner CloseAnalyticsAction is made on each click, and analytics are sent before
        // the sheet is dismissed.
        sheet.new CloseAnalyticsAction().startAction(new Event(EventType.SendAnalytics));
        sheet.dismissSheet();
    }
}
