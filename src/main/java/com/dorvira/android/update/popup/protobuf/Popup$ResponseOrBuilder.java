/*
 * Presence checks and getters for doUpdate and popup.
 */
package com.dorvira.android.update.popup.protobuf;

public interface Popup$ResponseOrBuilder {

    boolean hasDoUpdate();
    boolean getDoUpdate();
    
    boolean hasPopup();
    Popup$NewestPopup getPopup();
    
}
