package com.dorvira.mobile.selveza.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of CheckUpdateResponse: keeps updatable and its presence bit until buildPartial hands them to a new
 * message.
 */
public final class SelvezaProto$CheckUpdateResponse$Builder
  extends k.a<SelvezaProto$CheckUpdateResponse, SelvezaProto$CheckUpdateResponse$Builder>
{
  private int bitField0_;
  private boolean updatable_ = false;

  private SelvezaProto$CheckUpdateResponse$Builder()
  {
  }

  static SelvezaProto$CheckUpdateResponse$Builder create()
  {
    return new SelvezaProto$CheckUpdateResponse$Builder();
  }

  public final SelvezaProto$CheckUpdateResponse buildPartial()
  {
    SelvezaProto$CheckUpdateResponse result = new SelvezaProto$CheckUpdateResponse(this);
    result.bitField0_ = this.bitField0_;
    result.updatable_ = this.updatable_;
    return result;
  }

  public final SelvezaProto$CheckUpdateResponse$Builder mergeFrom(SelvezaProto$CheckUpdateResponse other)
  {
    if (other.hasUpdatable())
    {
      this.bitField0_ |= 0x1;
      this.updatable_ = other.getUpdatable();
    }
    return this;
  }

  public final SelvezaProto$CheckUpdateResponse$Builder mergeFrom(f input, i registry)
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
        this.updatable_ = input.readBool();
        break;
      default:
        if (!input.skipField(tag))
          return this;
      }
    }
  }
}
