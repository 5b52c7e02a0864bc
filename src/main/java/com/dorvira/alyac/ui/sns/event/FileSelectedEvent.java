package com.dorvira.alyac.ui.sns.event;

/**
 * A file item's check state was toggled; the data is the SnsFileItem.
 */
public class FileSelectedEvent extends SnsEvent {
    public FileSelectedEvent(Object data) {
        super(data);
    }
}
