/*
 * Accessors for the request's market type and whether it was set.
 */
package com.dorvira.mobile.premium.protobuf;

public interface ProductInformationMessage$ProductInformationRequestOrBuilder {
    EnumMessage$MarketType getMarketType();

    boolean hasMarketType();
}
