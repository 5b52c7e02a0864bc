// Stand-in for the meverage ad-verification SDK (com.meverage.sdk), which Maven Central doesn't serve: one verification script entry of an ad.
package com.meverage.sdk.data;

public class VerificationResource {
    public String vendor;
    public String verificationParameters;
    public String apiFramework;
    public String url;
}
