/*
 * Accessors for the item ID and price strings, each with its presence check.
 */
package com.dorvira.mobile.premium.protobuf;

public interface ProductInformationMessage$ProductInformationResponse$ProductInformationOrBuilder {
    String getInAppItemID();

    String getPrice();

    boolean hasInAppItemID();

    boolean hasPrice();
}
