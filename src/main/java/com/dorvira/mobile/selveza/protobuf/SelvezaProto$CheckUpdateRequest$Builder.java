package com.dorvira.mobile.selveza.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of CheckUpdateRequest: keeps timeStamp and its presence bit until buildPartial hands them to a new
 * message.
 */
public final class SelvezaProto$CheckUpdateRequest$Builder
  extends k.a<SelvezaProto$CheckUpdateRequest, SelvezaProto$CheckUpdateRequest$Builder>
{
  private int bitField0_;
  private long timeStamp_ = 0L;

  private SelvezaProto$CheckUpdateRequest$Builder()
  {
  }

  static SelvezaProto$CheckUpdateRequest$Builder create()
  {
    return new SelvezaProto$CheckUpdateRequest$Builder();
  }

  public final SelvezaProto$CheckUpdateRequest buildPartial()
  {
    SelvezaProto$CheckUpdateRequest result = new SelvezaProto$CheckUpdateRequest(this);
    result.bitField0_ = this.bitField0_;
    result.timeStamp_ = this.timeStamp_;
    return result;
  }

  public final SelvezaProto$CheckUpdateRequest$Builder mergeFrom(SelvezaProto$CheckUpdateRequest other)
  {
    if (other.hasTimeStamp())
    {
      this.bitField0_ |= 0x1;
      this.timeStamp_ = other.getTimeStamp();
    }
    return this;
  }

  public final SelvezaProto$CheckUpdateRequest$Builder mergeFrom(f input, i registry)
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
