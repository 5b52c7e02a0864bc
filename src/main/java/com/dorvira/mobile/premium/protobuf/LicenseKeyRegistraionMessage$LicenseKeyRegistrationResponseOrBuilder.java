package com.dorvira.mobile.premium.protobuf;

/**
 * Read-only view of the two optional fields, each with a getter and a has check, implemented by
 * the response message.
 */
public interface LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponseOrBuilder {
    EnumMessage$ActivatedType getActivatedType();

    LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$LicenseKeyRegistrationResult getResult();

    boolean hasActivatedType();

    boolean hasResult();
}
