/*
 * Declares read access to the four-field purchase record, with a has method per value because the
 * getters alone do not show whether a value was set.
 */
package com.dorvira.mobile.premium.protobuf;

public interface PurchaseMessage$PurchaseRequest$GooglePlayPurchaseOrBuilder
{
    String getGooglePurchaseData();
    
    String getGoogleSignature();
    
    String getPurchaseToken();
    
    PurchaseMessage$PurchaseRequest$GooglePlayPurchase$PurchaseType getPurchaseType();
    
    boolean hasGooglePurchaseData();
    
    boolean hasGoogleSignature();
    
    boolean hasPurchaseToken();
    
    boolean hasPurchaseType();
}
