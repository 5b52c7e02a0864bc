/*
 * Shifts a label left using measured view sizes, so it gives meaningful results only after layout.
 */
package app.home;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class LabelOffsetRunnable implements Runnable {
    public final ViewGroup container;
    public final TextView label;
    public final ImageView icon;

    public LabelOffsetRunnable(ViewGroup container, TextView label, ImageView icon) {
        this.container = container;
        this.label = label;
        this.icon = icon;
    }

    @Override
    public void run() {
        // Example: label 120 wide, icon right edge 100, container 200 gives 20, so the label moves
        // 20 px left; otherwise it moves left by 10/24 of the icon width, so 48 px gives 20.
        int isOverflow = (label.getWidth() + icon.getRight()) - container.getWidth();
        if (isOverflow > 0) {
            label.setTranslationX(-isOverflow);
        } else {
            label.setTranslationX(-((icon.getWidth() * 10) / 24));
        }
    }
}
