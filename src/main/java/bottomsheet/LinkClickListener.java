/*
 * Handles a link in the sheet: it records touch analytics, opens the URL through ContextUtils when
 * the sheet has a context, then dismisses the sheet.
 */
package bottomsheet;

import android.content.Context;
import android.view.View;

import com.dorvira.alyac.event.Event;

import app.event.EventType;
import app.util4.ContextUtils;

public final class LinkClickListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;
    public final String url;

    public LinkClickListener(BottomSheetDialog sheet, String url) {
        this.sheet = sheet;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog sheet = this.sheet;
        sheet.new TouchAnalyticsAction().startAction(new Event(EventType.SendAnalytics));
        Context context = sheet.getContext();
        // A detached sheet has no context, so the link is not opened, but the sheet is still
        // dismissed below.
        if (context != null) {
            ContextUtils.startActionView(context, url);
        }
        sheet.dismissSheet();
    }
}
