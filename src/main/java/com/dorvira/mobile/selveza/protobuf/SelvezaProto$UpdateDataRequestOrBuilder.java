/*
 * Read-only view of UpdateDataRequest's timeStamp value and its presence flag.
 */
package com.dorvira.mobile.selveza.protobuf;

public abstract interface SelvezaProto$UpdateDataRequestOrBuilder
{
  public abstract long getTimeStamp();

  public abstract boolean hasTimeStamp();
}
