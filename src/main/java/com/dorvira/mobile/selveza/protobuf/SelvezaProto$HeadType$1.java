/*
 * Resolves wire numbers to HeadType through HeadType.valueOf, yielding null for unknown numbers.
 */
package com.dorvira.mobile.selveza.protobuf;

import com.google.b.r;

final class SelvezaProto$HeadType$1
  implements r<SelvezaProto$HeadType>
{
  public final SelvezaProto$HeadType findValueByNumber(int number)
  {
    return SelvezaProto$HeadType.valueOf(number);
  }
}
