/*
 * Three states a channel reports to a StateListener: ready, error or closed.
 */
package ad.view;

public enum ChannelState {
    READY,
    ERROR,
    CLOSE;

    public static final ChannelState[] allValues() {
        return new ChannelState[]{READY, ERROR, CLOSE};
    }
}
