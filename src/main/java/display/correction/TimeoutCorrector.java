/*
 * Scales a changed value by a factor picked from the stored screen-off timeout, from 0.99 at 15000
 * down to 0.94 for any unlisted timeout.
 */
package display.correction;

import android.content.Context;

import app.battery.setting.BatterySetting;

public class TimeoutCorrector implements Corrector, PreviewCorrector
{
    @Override
    public long getCorrectionValue(Context context, long changed)
    {
        long current = BatterySetting.SCREEN_OFF_TIMEOUT.getValue(context);

        return getPreviewCorrectionValue(changed, current);
    }


    @Override
    public long getPreviewCorrectionValue(long changed, long current)
    {
        // Comparing against 15e3 and the others promotes the long to double, which is exact for
        // these values. Example: current 30000 picks 0.98, so changed 1000 returns 980.
        float coeff = current == 15e3 ? 0.99f : current == 30e3 ? 0.98f : current == 60e3 ? 0.97f : current == 120e3 ? 0.96f : current == 300e3 ? 0.95f : 0.94f;

        return (long) (changed * coeff);
    }
}
