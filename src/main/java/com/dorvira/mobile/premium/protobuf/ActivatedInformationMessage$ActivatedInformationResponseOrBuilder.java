/*
 * Read accessors for the five response fields, each getter paired with a has-method reporting
 * whether that field was set.
 */
package com.dorvira.mobile.premium.protobuf;

public interface ActivatedInformationMessage$ActivatedInformationResponseOrBuilder {
    long getEndDate();

    boolean getIsActivated();

    boolean getIsOnRegular();

    int getRemainDays();

    long getStartDate();

    boolean hasEndDate();

    boolean hasIsActivated();

    boolean hasIsOnRegular();

    boolean hasRemainDays();

    boolean hasStartDate();
}
