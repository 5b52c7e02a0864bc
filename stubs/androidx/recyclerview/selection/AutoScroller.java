// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: scrolls the list while a drag nears its edge.
package androidx.recyclerview.selection;

import android.graphics.Point;

import androidx.annotation.NonNull;

public abstract class AutoScroller {
    public abstract void reset();

    public abstract void scroll(@NonNull Point location);
}
