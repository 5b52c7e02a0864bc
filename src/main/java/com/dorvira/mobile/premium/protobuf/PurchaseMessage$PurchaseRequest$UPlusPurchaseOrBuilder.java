/*
 * Declares read access to the billing ID and whether it was set.
 */
package com.dorvira.mobile.premium.protobuf;

public interface PurchaseMessage$PurchaseRequest$UPlusPurchaseOrBuilder
{
    String getBillingID();
    
    boolean hasBillingID();
}
