/*
 * Read-only view of a premium packet, implemented by PremiumPacketMessage$PremiumPacket. Each
 * field has a pair of methods: hasX reports whether the field is present, and getX returns its
 * value, or a default when the field is absent.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.d_2;

public abstract interface PremiumPacketMessage$PremiumPacketOrBuilder {
    public abstract boolean hasHeader();

    public abstract PremiumPacketMessage$HeadType getHeader();

    public abstract boolean hasUsim();

    public abstract String getUsim();

    public abstract boolean hasLicenseKey();

    public abstract String getLicenseKey();

    public abstract boolean hasGoogleID();

    public abstract String getGoogleID();

    public abstract boolean hasBody();

    public abstract d_2 getBody();

    public abstract boolean hasProductType();

    public abstract EnumMessage$ProductType getProductType();

}
