/*
 * Static helpers that cast an object to OutcomeReceiver and read three of the window's rounded
 * corners from WindowInsets by fixed position.
 */
package app.dispatch7;

import android.os.OutcomeReceiver;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class RoundedCornerHelper {
    public static OutcomeReceiver toOutcomeReceiver(Object o) {
        return (OutcomeReceiver) o;
    }
    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        // Position 0 is RoundedCorner's top-left constant, 1 is top right and 2 is bottom right.
        // The result can be null when the display reports no corner there.
        return windowInsets.getRoundedCorner(0);
    }
    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }
    public static RoundedCorner getBottomRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(2);
    }
}
