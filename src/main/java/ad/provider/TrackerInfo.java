/*
 * Holds an optional text and a count, with no validation. They start as null and zero until the
 * setters change them.
 */
package ad.provider;

import org.jetbrains.annotations.Nullable;

public final class TrackerInfo {
    @Nullable
    public String text;
    public int count;

    @Nullable
    public final String getText() {
        return this.text;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
