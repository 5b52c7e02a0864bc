package com.dorvira.alyac.engine.prog.event;

/** Event of the app-management screens, posted on the default EventBus. */
public class ProgEvent {
    private final ProgEventType type;

    public ProgEvent(ProgEventType type) {
        this.type = type;
    }

    public ProgEventType getType() {
        return type;
    }
}
