/*
 * Read-side contract for UpdateDataResponse: indexed access, the count and the whole list of
 * items, plus the timeStamp value and its presence flag.
 */
package com.dorvira.mobile.selveza.protobuf;

import java.util.List;

public abstract interface SelvezaProto$UpdateDataResponseOrBuilder
{
  public abstract SelvezaProto$SelvezaBlackData getItems(int index);

  public abstract int getItemsCount();

  public abstract List<SelvezaProto$SelvezaBlackData> getItemsList();

  public abstract long getTimeStamp();

  public abstract boolean hasTimeStamp();
}
