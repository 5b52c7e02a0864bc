package com.dorvira.alyac.ui.sns.event;

/**
 * A group's check box was toggled, so all its items follow; the data is the SnsFileGroup.
 */
public class GroupSelectedEvent extends SnsEvent {
    public GroupSelectedEvent(Object data) {
        super(data);
    }
}
