package com.dorvira.alyac.ui.sns.event;

/**
 * An event of the messenger-file select screen, posted on the EventBus by its list items. It carries
 * the item or group it is about.
 */
public class SnsEvent {
    private final Object data;

    public SnsEvent(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
