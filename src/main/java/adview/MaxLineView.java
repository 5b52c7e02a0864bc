/*
 * Interface for views that carry title and description line limits. Implementers only provide
 * storage through the getM and setM accessors, while the default methods forward to MaxLineHelper
 * to store those values and apply them to a TextView.
 */
package adview;

import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

public interface MaxLineView {

    public int getMDescMaxLine();

    public int getMTitleMaxLine();

    public default void setDescMaxLine(int descMaxLine) {
        MaxLineHelper.setDescMaxLine(this, descMaxLine);
    }

    public void setMDescMaxLine(int descMaxLine);

    public void setMTitleMaxLine(int titleMaxLine);

    public default void setTitleMaxLine(int titleMaxLine) {
        MaxLineHelper.setTitleMaxLine(this, titleMaxLine);
    }

    public default void applyDescMaxLine(@NotNull TextView textView) {
        MaxLineHelper.applyDescMaxLine(this, textView);
    }

    public default void applyTitleMaxLine(@NotNull TextView textView) {
        MaxLineHelper.applyTitleMaxLine(this, textView);
    }

}
