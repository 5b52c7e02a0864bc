/*
 * Read-only accessors for the response's three nested ProductInformation entries and its
 * canPurchaseVersion string, each paired with a has method that reports whether that field was
 * set.
 */
package com.dorvira.mobile.premium.protobuf;

public interface ProductInformationMessage$ProductInformationResponseOrBuilder {
    String getCanPurchaseVersion();

    ProductInformationMessage$ProductInformationResponse$ProductInformation getOneYear();

    ProductInformationMessage$ProductInformationResponse$ProductInformation getRegularMonth();

    ProductInformationMessage$ProductInformationResponse$ProductInformation getRegularYear();

    boolean hasCanPurchaseVersion();

    boolean hasOneYear();

    boolean hasRegularMonth();

    boolean hasRegularYear();
}
