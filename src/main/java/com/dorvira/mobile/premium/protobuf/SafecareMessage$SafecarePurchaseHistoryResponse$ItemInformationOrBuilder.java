/*
 * Declares the read side of an item record: a presence check paired with a getter for each of its
 * seven fields, implemented by ItemInformation.
 */
package com.dorvira.mobile.premium.protobuf;

public interface SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformationOrBuilder {
    
    boolean hasItemChargedPrice();
    int getItemChargedPrice();
    
    boolean hasItemName();
    String getItemName();
    
    boolean hasItemType();
    String getItemType();
    
    boolean hasLicenseKey();
    String getLicenseKey();
    
    boolean hasUserName();
    String getUserName();
    
    boolean hasUserPhone();
    String getUserPhone();
    
    boolean hasServicePeriodType();
    SafecareMessage$ServicePeriodType getServicePeriodType();
  }
