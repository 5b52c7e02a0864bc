/*
 * Declares read access to the request's market type and its five nested purchase messages, each
 * paired with a has method, since the getters alone do not show whether a value was set.
 */
package com.dorvira.mobile.premium.protobuf;

public interface PurchaseMessage$PurchaseRequestOrBuilder
{
    PurchaseMessage$PurchaseRequest$GooglePlayPurchase getGooglePlayPurchase();
    
    EnumMessage$MarketType getMarketType();
    
    PurchaseMessage$PurchaseRequest$OllehPurchase getOllehPurchase();
    
    PurchaseMessage$PurchaseRequest$SamsungAppsPurchase getSamsungAppsPurchase();
    
    PurchaseMessage$PurchaseRequest$TStorePurchase getTStorePurchase();
    
    PurchaseMessage$PurchaseRequest$UPlusPurchase getUPlusPurchase();
    
    boolean hasGooglePlayPurchase();
    
    boolean hasMarketType();
    
    boolean hasOllehPurchase();
    
    boolean hasSamsungAppsPurchase();
    
    boolean hasTStorePurchase();
    
    boolean hasUPlusPurchase();
}
