/*
 * Read-side contract for SelvezaPacket: body and header getters with their presence checks, with
 * the body typed as d_2.
 */
package com.dorvira.mobile.selveza.protobuf;

import com.google.b.d_2;

public abstract interface SelvezaProto$SelvezaPacketOrBuilder
{
  public abstract d_2 getBody();

  public abstract SelvezaProto$HeadType getHeader();

  public abstract boolean hasBody();

  public abstract boolean hasHeader();
}
