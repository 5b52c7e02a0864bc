/*
 * Scales a changed value by the stored brightness setting. It applies a flat 0.85 factor when the
 * setting reads -1, otherwise a curve result cast to long.
 */
package display.correction;

import android.content.Context;

import curve.BrightnessCurve;
import app.battery.setting.BatterySetting;

public class BrightnessCorrector implements Corrector, PreviewCorrector
{
    @Override
    public long getCorrectionValue(Context context, long changed)
    {
        long current = BatterySetting.BRIGHTNESS.getValue(context);

        return getPreviewCorrectionValue(changed, current);
    }


    @Override
    public long getPreviewCorrectionValue(long changed, long current)
    {
        // The cast truncates: changed 101 gives 85.85f, returned as 85.
        if(current == -1) return (long) (changed * 0.85f);

        return (long) BrightnessCurve.evaluate(current, 0.002f, 1f, changed);
    }
}
