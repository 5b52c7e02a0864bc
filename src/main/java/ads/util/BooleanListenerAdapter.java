/*
 * Adapts the BooleanListener callback to a ViewImpressionObserver by passing each new value, with
 * the stored target, to the static ViewImpressionObserver.setEnabled.
 */
package ads.util;

/**
 * Forwards boolean changes to a {@link ViewImpressionObserver}.
 */
public final class BooleanListenerAdapter implements BooleanListener {

    public final ViewImpressionObserver target;

    public BooleanListenerAdapter(ViewImpressionObserver target) {
        this.target = target;
    }

    @Override
    public final void onBooleanChanged(boolean value) {
        ViewImpressionObserver.setEnabled(target, value);
    }

}
