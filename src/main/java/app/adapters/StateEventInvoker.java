/*
 * Wraps a SimpleBasePlayer.State as a ListenerSet event so the stored state can be delivered to
 * each Player.Listener. Kind picks which of four static SimpleBasePlayer helpers receives the
 * state and the listener.
 */
package app.adapters;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class StateEventInvoker implements ListenerSet.Event {
    public final int kind;
    public final SimpleBasePlayer.State state;

    public StateEventInvoker(SimpleBasePlayer.State state, int kind){
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void invoke(Object player){
        SimpleBasePlayer.State state = this.state;
        // The argument must be an exoplayer2 Player.Listener. Kind 3 and any other value outside 0
        // to 2 use helper c.
        switch (kind){
            case 0: {
                SimpleBasePlayer.b(state, (Player.Listener) player);
                break;
            }
            case 1: {
                SimpleBasePlayer.f(state, (Player.Listener) player);
                break;
            }
            case 2: {
                SimpleBasePlayer.g(state, (Player.Listener) player);
                break;
            }
            default: {
                SimpleBasePlayer.c(state, (Player.Listener) player);
                break;
            }
        }
    }

}
