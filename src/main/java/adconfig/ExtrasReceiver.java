/*
 * Callbacks that deliver a Bundle of extras and a set of fragment lifecycle states to ignore.
 */
package adconfig;

import android.os.Bundle;

import java.util.Set;

import lifecycle.FragmentLifecycleState;

import org.jetbrains.annotations.NotNull;

public interface ExtrasReceiver {
    void onReceivedExtras(@NotNull Bundle extras);

    void onReceivedIgnoreFragmentLifecycleStates(@NotNull Set<? extends FragmentLifecycleState> fragmentLifecycles);
}
