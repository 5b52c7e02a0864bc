/*
 * Singleton trigger with no event source of its own: it fires only when a caller invokes
 * onTrigger, which just passes through to EventBusHolder.
 */
package app.trigger;

import app.core.EventBusHolder;

public class ManualTrigger
extends
    EventBusHolder {

    public static ManualTrigger instance;
    private ManualTrigger() {
        super(false);
    }
    public static ManualTrigger getInstance() {
        if(instance == null) {
            synchronized(ManualTrigger.class) {
                if(instance == null) {
                    instance = new ManualTrigger();
                }
            }
        }
        return (
            instance
        );
    }

    @Override
    public void onTrigger(final EventBusHolder trigger) {
        super.onTrigger(trigger);
    }
}
