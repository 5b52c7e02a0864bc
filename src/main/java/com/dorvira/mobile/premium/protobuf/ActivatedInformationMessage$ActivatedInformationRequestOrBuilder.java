/*
 * Getters for the two request enum fields, plus has-methods telling whether each field was set.
 */
package com.dorvira.mobile.premium.protobuf;

public interface ActivatedInformationMessage$ActivatedInformationRequestOrBuilder {
    EnumMessage$ActivatedType getActivatedType();

    EnumMessage$MarketType getMarketType();

    boolean hasActivatedType();

    boolean hasMarketType();
}
