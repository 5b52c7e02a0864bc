/*
 * Read-only view of the four fields: has* reports presence and the paired getter returns the
 * value.
 */
package com.dorvira.android.update.popup.protobuf;

public interface Popup$ALYacAndroidOrBuilder {

    boolean hasVersion();
    long getVersion();
    
    boolean hasType();
    Popup$ALYacType getType();
    
    boolean hasMarket();
    Popup$MarketBender getMarket();
    
    boolean hasLanguage();
    Popup$Language getLanguage();
    
}
