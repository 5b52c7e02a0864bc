package com.dorvira.mobile.selveza.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of UpdateDataRequest: keeps timeStamp and its presence bit until buildPartial hands them to a new
 * message.
 */
public final class SelvezaProto$UpdateDataRequest$Builder
  extends k.a<SelvezaProto$UpdateDataRequest, SelvezaProto$UpdateDataRequest$Builder>
{
  private int bitField0_;
  private long timeStamp_ = 0L;

  private SelvezaProto$UpdateDataRequest$Builder()
  {
  }

  static SelvezaProto$UpdateDataRequest$Builder create()
  {
    return new SelvezaProto$UpdateDataRequest$Builder();
  }

  public final SelvezaProto$UpdateDataRequest buildPartial()
  {
    SelvezaProto$UpdateDataRequest result = new SelvezaProto$UpdateDataRequest(this);
    result.bitField0_ = this.bitField0_;
    result.timeStamp_ = this.timeStamp_;
    return result;
  }

  public final SelvezaProto$UpdateDataRequest$Builder mergeFrom(SelvezaProto$UpdateDataRequest other)
  {
    if (other.hasTimeStamp())
    {
      this.bitField0_ |= 0x1;
      this.timeStamp_ = other.getTimeStamp();
    }
    return this;
  }

  public final SelvezaProto$UpdateDataRequest$Builder mergeFrom(f input, i registry)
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
        this.bitField0_ |= 0x1;
        this.timeStamp_ = input.readInt64();
        break;
      default:
        if (!input.skipField(tag))
          return this;
      }
    }
  }
}
