// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: reads a touch event's position.
package androidx.recyclerview.selection;

import android.graphics.Point;
import android.view.MotionEvent;

public final class MotionEvents {
    private MotionEvents() {
    }

    public static Point getOrigin(MotionEvent e) {
        return new Point((int) e.getX(), (int) e.getY());
    }
}
