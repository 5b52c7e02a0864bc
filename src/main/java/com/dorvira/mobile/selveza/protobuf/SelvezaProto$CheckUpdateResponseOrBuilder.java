/*
 * Read-only view of CheckUpdateResponse's updatable flag and whether it was set.
 */
package com.dorvira.mobile.selveza.protobuf;

public abstract interface SelvezaProto$CheckUpdateResponseOrBuilder
{
  public abstract boolean getUpdatable();

  public abstract boolean hasUpdatable();
}
