/*
 * Read-side contract for ReportRequest: a String getter and a presence check for each of
 * smsContent, realTo, labelTo and url.
 */
package com.dorvira.mobile.selveza.protobuf;

public abstract interface SelvezaProto$ReportRequestOrBuilder
{
  public abstract String getLabelTo();

  public abstract String getRealTo();

  public abstract String getSmsContent();

  public abstract String getUrl();

  public abstract boolean hasLabelTo();

  public abstract boolean hasRealTo();

  public abstract boolean hasSmsContent();

  public abstract boolean hasUrl();
}
