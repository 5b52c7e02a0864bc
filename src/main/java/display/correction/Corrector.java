/*
 * Declares a correction that turns a changed value into a long, given a Context.
 */
package display.correction;

import android.content.Context;

public interface Corrector
{
    long getCorrectionValue(Context context, long changed);
}
