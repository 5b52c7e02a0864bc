/*
 * Forwards each interval-timer tick to its owning RefreshJunkFileSizeTrigger by calling the
 * owner's onTrigger with the owner itself; the incoming argument is not used.
 */
package app.mireria;

import app.core.TriggerListener;
import app.core.EventBusHolder;

public final class RefreshTriggerListener implements TriggerListener {
    public final RefreshJunkFileSizeTrigger owner;

    public RefreshTriggerListener(RefreshJunkFileSizeTrigger refreshTimeout) {
        this.owner = refreshTimeout;
    }

    @Override
    public void onTrigger(EventBusHolder trigger) {
        RefreshJunkFileSizeTrigger current = RefreshJunkFileSizeTrigger.instance;
        owner.onTrigger(owner);
    }
}
