/*
 * Read-side contract for SelvezaBlackData: data and type getters plus their presence checks.
 */
package com.dorvira.mobile.selveza.protobuf;

public abstract interface SelvezaProto$SelvezaBlackDataOrBuilder
{
  public abstract String getData();

  public abstract SelvezaProto$BlackType getType();

  public abstract boolean hasData();

  public abstract boolean hasType();
}
