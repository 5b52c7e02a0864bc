/*
 * Read-only view of CheckUpdateRequest's timeStamp value and its presence flag.
 */
package com.dorvira.mobile.selveza.protobuf;

public abstract interface SelvezaProto$CheckUpdateRequestOrBuilder
{
  public abstract long getTimeStamp();

  public abstract boolean hasTimeStamp();
}
