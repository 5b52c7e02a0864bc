/*
 * A callback that receives each adapter state change as an AdEvent.BaseEvent.
 */
package ad.provider;

import androidx.annotation.NonNull;

public interface AdapterStateListener {
    void onChangedAdapterState(@NonNull AdEvent.BaseEvent event);
}
