/*
 * Read access to the activated type value and to whether it has been set.
 */
package com.dorvira.mobile.premium.protobuf;

public interface ActivatedTypeMessage$ActivatedTypeResponseOrBuilder {

   EnumMessage$ActivatedType getActivatedType();

   boolean hasActivatedType();
}
