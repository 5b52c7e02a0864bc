/*
 * Read access to the response's single optional result string and its presence flag.
 */
package com.dorvira.mobile.app.protobuf;

public abstract interface AlyacAttackerInfo$AlyacAttackerInfoResponseOrBuilder
{
  public abstract String getResult();
  
  public abstract boolean hasResult();
}
