/*
 * Read-only view of the package entry: four optional strings, each with a has-method, and three
 * repeated string lists that each offer a count, indexed access and the whole list. The Package
 * message implements it, and the request's getPackageOrBuilder returns entries typed as this
 * interface.
 */
package com.dorvira.mobile.app.protobuf;

import java.util.List;

public abstract interface AlyacAttackerInfo$AlyacAttackerInfoRequest$PackageOrBuilder
{
  public abstract String getActivity(int paramInt);
  
  public abstract int getActivityCount();
  
  public abstract List<String> getActivityList();
  
  public abstract String getDex();
  
  public abstract String getPackageName();
  
  public abstract String getReceiver(int paramInt);
  
  public abstract int getReceiverCount();
  
  public abstract List<String> getReceiverList();
  
  public abstract String getService(int paramInt);
  
  public abstract int getServiceCount();
  
  public abstract List<String> getServiceList();
  
  public abstract String getSha256ForKey();
  
  public abstract String getVersion();
  
  public abstract boolean hasDex();
  
  public abstract boolean hasPackageName();
  
  public abstract boolean hasSha256ForKey();
  
  public abstract boolean hasVersion();
}
