/*
 * Declares presence checks and getters for a purchase result and its license key.
 */
package com.dorvira.mobile.premium.protobuf;

public interface SafecareMessage$SafecarePurchaseResponseOrBuilder {
    
    boolean hasResult();
    SafecareMessage$SafecarePurchaseResponse$PurchaseResult getResult();
    
    boolean hasLicenseKey();
    String getLicenseKey();
  }
