/*
 * Maps a wire number to a BlackType by delegating to BlackType.valueOf, so any unknown number
 * gives null.
 */
package com.dorvira.mobile.selveza.protobuf;

import com.google.b.r;

final class SelvezaProto$BlackType$1
  implements r<SelvezaProto$BlackType>
{
  public final SelvezaProto$BlackType findValueByNumber(int number)
  {
    return SelvezaProto$BlackType.valueOf(number);
  }
}
