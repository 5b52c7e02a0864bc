/*
 * Declares read access to the response result and whether it was set.
 */
package com.dorvira.mobile.premium.protobuf;

public interface PurchaseMessage$PurchaseResponseOrBuilder
{
    PurchaseMessage$PurchaseResponse$PurchaseResult getResult();
    
    boolean hasResult();
}
