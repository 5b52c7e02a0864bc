/*
 * Read access to the single alyac field and its presence check.
 */
package com.dorvira.android.update.popup.protobuf;

public interface Popup$RequestOrBuilder {

    boolean hasAlyac();
    Popup$ALYacAndroid getAlyac();
    
}
