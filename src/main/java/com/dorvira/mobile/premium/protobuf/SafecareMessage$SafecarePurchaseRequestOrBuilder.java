/*
 * Declares the read side of a purchase submission: a presence check paired with a getter for each
 * of its eleven fields, covering strings, two SafecareMessage enums, a boolean and a market-type
 * enum. SafecarePurchaseRequest implements it.
 */
package com.dorvira.mobile.premium.protobuf;

public interface SafecareMessage$SafecarePurchaseRequestOrBuilder {
    
    boolean hasPurchaseToken();
    String getPurchaseToken();
    
    boolean hasGoogleSignature();
    String getGoogleSignature();
    
    boolean hasGooglePurchaseData();
    String getGooglePurchaseData();
    
    boolean hasItemID();
    String getItemID();
    
    boolean hasItemName();
    String getItemName();
    
    boolean hasServiceType();
    SafecareMessage$ServiceType getServiceType();
    
    boolean hasServicePeriodType();
    SafecareMessage$ServicePeriodType getServicePeriodType();
    
    boolean hasUserName();
    String getUserName();
    
    boolean hasUserPhone();
    String getUserPhone();
    
    boolean hasPurchaseMobileAlyac();
    boolean getPurchaseMobileAlyac();
    
    boolean hasMarketType();
    EnumMessage$MarketType getMarketType();
  }
