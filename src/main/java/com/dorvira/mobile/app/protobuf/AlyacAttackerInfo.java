/*
 * Holder that cannot be instantiated; its registerAllExtensions leaves the registry it is given
 * unchanged.
 */
package com.dorvira.mobile.app.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

public final class AlyacAttackerInfo
{
  
  private AlyacAttackerInfo()
  {
  }
  
  public static void registerAllExtensions(ExtensionRegistryLite paramExtensionRegistryLite)
  {
  }
}
