package com.dorvira.alyac.ui.sns.event;

/**
 * A file item's picture was touched to open it in the viewer; the data is the SnsFileItem.
 */
public class OpenViewerEvent extends SnsEvent {
    public OpenViewerEvent(Object data) {
        super(data);
    }
}
