/*
 * Read access to alyac and content, plus has* presence checks.
 */
package com.dorvira.android.update.popup.protobuf;

public interface Popup$NewestPopupOrBuilder {

    boolean hasAlyac();
    Popup$ALYacAndroid getAlyac();
    
    boolean hasContent();
    String getContent();
    
}
