package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

import app.trigger.Preparable;

/**
 * A trigger that watches a state between prepare and release; prepared tells whether it does.
 */
public abstract class StateTrigger extends EventBusHolder implements Preparable {

    public AtomicBoolean prepared = new AtomicBoolean();

    public StateTrigger(boolean sticky) {
        super(sticky);
    }

    public StateTrigger(TriggerListener listener) {
        super(listener);
    }

    @Override
    public void prepare() {
        prepared.set(true);
    }

    @Override
    public void release() {
        prepared.set(false);
    }
}
