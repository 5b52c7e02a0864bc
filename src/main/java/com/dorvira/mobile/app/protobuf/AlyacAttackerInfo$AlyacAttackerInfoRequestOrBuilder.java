/*
 * Read access to the request's repeated package entries, by index, by count or as the whole list.
 */
package com.dorvira.mobile.app.protobuf;

import java.util.List;

public abstract interface AlyacAttackerInfo$AlyacAttackerInfoRequestOrBuilder
{
  public abstract AlyacAttackerInfo$AlyacAttackerInfoRequest$Package getPackage(int paramInt);
  
  public abstract int getPackageCount();
  
  public abstract List<AlyacAttackerInfo$AlyacAttackerInfoRequest$Package> getPackageList();
}
