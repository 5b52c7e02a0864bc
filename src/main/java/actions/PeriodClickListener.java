/*
 * Click handler that saves the chosen scan period in the image comparison preferences, keyed by
 * its enum constant name, and then starts an analytics event through an inner object of the host
 * preference.
 */
package actions;

import android.view.View;

import com.dorvira.alyac.event.Event;

import app.event.EventType;
import app.imagecompare4.ImageComparisonPreferences;
import app.imagecompare5.ScanPeriod;

public final class PeriodClickListener implements View.OnClickListener {
    public final ScanPeriod period;
    public final ImageComparisonPreference host;

    public PeriodClickListener(ScanPeriod period, ImageComparisonPreference host) {
        this.period = period;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        ImageComparisonPreferences.INSTANCE.setImageComparisonPeriod(period.name());
        // The inner class is created through the host instance, so it is bound to that preference,
        // and the event starts only after the period is stored.
        host.new ComparisonPeriodEventParam().startAction(new Event(EventType.SendAnalytics));
    }
}
