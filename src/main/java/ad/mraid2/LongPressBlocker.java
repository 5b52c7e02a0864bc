/*
 * Long-click listener that defers to MraidWebView.blockLongPress, which logs and consumes every
 * long press.
 */
package ad.mraid2;

import android.view.View;

public final class LongPressBlocker implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        return MraidWebView.blockLongPress(v);
    }
}
