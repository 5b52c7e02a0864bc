package com.dorvira.mobile.selveza.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of SelvezaBlackData: keeps type (field 1) and data (field 2) with their presence bits
 * until buildPartial hands them to a new message.
 */
public final class SelvezaProto$SelvezaBlackData$Builder
  extends k.a<SelvezaProto$SelvezaBlackData, SelvezaProto$SelvezaBlackData$Builder>
{
  private int bitField0_;
  private Object data_ = "";
  private SelvezaProto$BlackType type_ = SelvezaProto$BlackType.EVENT_LINK;

  private SelvezaProto$SelvezaBlackData$Builder()
  {
  }

  static SelvezaProto$SelvezaBlackData$Builder create()
  {
    return new SelvezaProto$SelvezaBlackData$Builder();
  }

  public final SelvezaProto$SelvezaBlackData buildPartial()
  {
    SelvezaProto$SelvezaBlackData result = new SelvezaProto$SelvezaBlackData(this);
    result.bitField0_ = this.bitField0_;
    result.type_ = this.type_;
    result.data_ = this.data_;
    return result;
  }

  public final SelvezaProto$SelvezaBlackData$Builder mergeFrom(SelvezaProto$SelvezaBlackData other)
  {
    if (other.hasType())
    {
      this.bitField0_ |= 0x1;
      this.type_ = other.getType();
    }
    if (other.hasData())
    {
      this.bitField0_ |= 0x2;
      this.data_ = other.getData();
    }
    return this;
  }

  public final SelvezaProto$SelvezaBlackData$Builder mergeFrom(f input, i registry)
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
        // A number that BlackType does not know is dropped, as protobuf-lite does.
        SelvezaProto$BlackType value = SelvezaProto$BlackType.valueOf(input.readEnum());
        if (value != null)
        {
          this.bitField0_ |= 0x1;
          this.type_ = value;
        }
        break;
      case 18:
        this.bitField0_ |= 0x2;
        this.data_ = input.readBytes();
        break;
      default:
        if (!input.skipField(tag))
          return this;
      }
    }
  }
}
