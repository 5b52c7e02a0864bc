package adview;

import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

public interface MaxLineView {

    public int getMDescMaxLine();

    public int getMTitleMaxLine();

    /**
     * NativeAdGroup calls these unprefixed setters, while MaxLineHelper uses the M-prefixed ones.
     */
    public void setDescMaxLine(int descMaxLine);

    public void setMDescMaxLine(int descMaxLine);

    public void setMTitleMaxLine(int titleMaxLine);

    public void setTitleMaxLine(int titleMaxLine) ;

    public void applyDescMaxLine(@NotNull TextView textView);

    public void applyTitleMaxLine(@NotNull TextView textView);

}
