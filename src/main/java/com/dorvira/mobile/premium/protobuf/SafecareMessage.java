/*
 * A non-instantiable holder whose registerAllExtensions accepts a registry and registers nothing.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.i;

public final class SafecareMessage {
  private SafecareMessage() {}
  
  public static void registerAllExtensions(
      i registry) {
  }
}
