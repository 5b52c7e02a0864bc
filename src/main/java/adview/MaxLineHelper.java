/*
 * Static helpers behind MaxLineView's default methods. The set methods store a line limit through
 * the implementer's setter, and the apply methods later read it back onto a TextView, so set must
 * come first.
 */
package adview;

import android.text.TextUtils;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

public abstract class MaxLineHelper {

    public static void applyDescMaxLine(@NotNull MaxLineView view, @NotNull TextView textView) {
        int mDescMaxLine = view.getMDescMaxLine();
        // Only a positive limit is applied; zero or negative leaves the TextView's existing max
        // lines and ellipsis untouched.
        if (mDescMaxLine > 0) {
            textView.setMaxLines(mDescMaxLine);
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    public static void applyTitleMaxLine(@NotNull MaxLineView view, @NotNull TextView textView) {
        int mTitleMaxLine = view.getMTitleMaxLine();
        if (mTitleMaxLine > 0) {
            textView.setMaxLines(mTitleMaxLine);
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    public static void setDescMaxLine(@NotNull MaxLineView view, int descMaxLine) {
        view.setMDescMaxLine(descMaxLine);
    }

    public static void setTitleMaxLine(@NotNull MaxLineView view, int titleMaxLine) {
        view.setMTitleMaxLine(titleMaxLine);
    }

}
