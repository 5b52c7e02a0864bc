/*
 * On each trigger, calls onExternalTriggered on every ExternalTrigger in the externalTriggers of
 * the InternalGfpSdk it was built with, in iteration order. The EventBusHolder passed to onTrigger
 * is not used.
 */
package app.battery4;

import app.core.EventBusHolder;
import app.core.TriggerListener;
import app.trigger.ExternalTrigger;

import java.util.ArrayList;

public final class ExternalTriggerListener implements TriggerListener {

    public final InternalGfpSdk monitorableHelper;

    public ExternalTriggerListener(InternalGfpSdk monitorableHelper) {
        this.monitorableHelper = monitorableHelper;
    }

    @Override
    public void onTrigger(EventBusHolder holder) {
        for (ExternalTrigger externalTrigger : monitorableHelper.externalTriggers) {
            externalTrigger.onExternalTriggered();
        }
    }
}
