package ads.util;

/**
 * Callback for Boolean changes.
 */
public interface BooleanListener {

    /**
     * Callback for {@link Boolean} values changes.
     *
     * @param value New value.
     */
    void onBooleanChanged(boolean value);

}
