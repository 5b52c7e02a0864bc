/*
 * Fades the fragment's battery title by a scroll ratio: alpha is 1 - ratio, so 0 leaves it fully
 * visible and 1 hides it.
 */
package battery;

import com.google.common.base.Function;

public final class HeaderAlphaUpdater implements Function {

    public final BatteryUsingAppFragment fragment;

    public HeaderAlphaUpdater(BatteryUsingAppFragment batteryUsingAppFragment) {
        this.fragment = batteryUsingAppFragment;
    }

    @Override
    public Object apply(Object obj) {
        return apply(((Float) obj));
    }

    public Void apply(Float ratio) {
        this.fragment.batteryTitleView.setAlpha(1.0f - ratio);
        return null;
    }
}
