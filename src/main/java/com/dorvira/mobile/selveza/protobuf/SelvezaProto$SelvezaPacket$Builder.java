package com.dorvira.mobile.selveza.protobuf;

import com.google.b.d_2;
import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of SelvezaPacket: keeps header (field 1) and body (field 2) with their presence bits
 * until buildPartial hands them to a new message.
 */
public final class SelvezaProto$SelvezaPacket$Builder
  extends k.a<SelvezaProto$SelvezaPacket, SelvezaProto$SelvezaPacket$Builder>
{
  private int bitField0_;
  private d_2 body_ = d_2.a;
  private SelvezaProto$HeadType header_ = SelvezaProto$HeadType.ENABLE_TO_UPDATE;

  private SelvezaProto$SelvezaPacket$Builder()
  {
  }

  static SelvezaProto$SelvezaPacket$Builder create()
  {
    return new SelvezaProto$SelvezaPacket$Builder();
  }

  public final SelvezaProto$SelvezaPacket buildPartial()
  {
    SelvezaProto$SelvezaPacket result = new SelvezaProto$SelvezaPacket(this);
    result.bitField0_ = this.bitField0_;
    result.header_ = this.header_;
    result.body_ = this.body_;
    return result;
  }

  public final SelvezaProto$SelvezaPacket$Builder mergeFrom(SelvezaProto$SelvezaPacket other)
  {
    if (other.hasHeader())
    {
      this.bitField0_ |= 0x1;
      this.header_ = other.getHeader();
    }
    if (other.hasBody())
    {
      this.bitField0_ |= 0x2;
      this.body_ = other.getBody();
    }
    return this;
  }

  public final SelvezaProto$SelvezaPacket$Builder mergeFrom(f input, i registry)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      case 0:
        return this;
      case 8:
        // A number that HeadType does not know is dropped, as protobuf-lite does.
        SelvezaProto$HeadType value = SelvezaProto$HeadType.valueOf(input.readEnum());
        if (value != null)
        {
          this.bitField0_ |= 0x1;
          this.header_ = value;
        }
        break;
      case 18:
        this.bitField0_ |= 0x2;
        this.body_ = input.readBytes();
        break;
      default:
        if (!input.skipField(tag))
          return this;
      }
    }
  }
}
