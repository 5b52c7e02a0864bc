/*
 * Holder with only a private constructor. Its registerAllExtensions has an empty body, so it
 * leaves the given registry unchanged.
 */
package com.dorvira.mobile.selveza.protobuf;

import com.google.b.i;

public final class SelvezaProto
{
  private SelvezaProto()
  {
  }

  public static void registerAllExtensions(i registry)
  {
  }
}
