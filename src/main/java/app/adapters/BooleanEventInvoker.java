/*
 * Adapts a boolean setting change into a ListenerSet event, so one listener set can notify each
 * Player.Listener by calling invoke with that listener as the argument.
 */
package app.adapters;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class BooleanEventInvoker implements ListenerSet.Event {
    public final int kind;
    public final boolean enabled;

    public BooleanEventInvoker(boolean enabled, int kind){
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object player){
        boolean enabled = this.enabled;
        // Kind 0 reports a shuffle mode change. Kind 1 and every other value report a skip silence
        // change, so kind 7 behaves like kind 1.
        switch (kind){
            case 0: {
                int x0 = com.google.android.exoplayer2.d_2.x0;
                ((Player.Listener) player).onShuffleModeEnabledChanged(enabled);
                break;
            }
            case 1: {
                int x0 = com.google.android.exoplayer2.d_2.x0;
                ((Player.Listener) player).onSkipSilenceEnabledChanged(enabled);
                break;
            }
            default: {
                ((Player.Listener) player).onSkipSilenceEnabledChanged(enabled);
                break;
            }
        }
    }

}
