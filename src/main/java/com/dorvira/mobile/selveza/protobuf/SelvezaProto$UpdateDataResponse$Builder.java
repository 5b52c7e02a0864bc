package com.dorvira.mobile.selveza.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder of UpdateDataResponse: keeps timeStamp (field 1, bit 0x1) and the repeated items (field 2)
 * until buildPartial hands them to a new message. Bit 0x2 here only marks items_ as a private,
 * mutable copy.
 */
public final class SelvezaProto$UpdateDataResponse$Builder
  extends k.a<SelvezaProto$UpdateDataResponse, SelvezaProto$UpdateDataResponse$Builder>
{
  private int bitField0_;
  private List<SelvezaProto$SelvezaBlackData> items_ = Collections.emptyList();
  private long timeStamp_ = 0L;

  private SelvezaProto$UpdateDataResponse$Builder()
  {
  }

  static SelvezaProto$UpdateDataResponse$Builder create()
  {
    return new SelvezaProto$UpdateDataResponse$Builder();
  }

  private void ensureItemsIsMutable()
  {
    if ((this.bitField0_ & 0x2) != 0x2)
    {
      this.items_ = new ArrayList<>(this.items_);
      this.bitField0_ |= 0x2;
    }
  }

  public final SelvezaProto$UpdateDataResponse buildPartial()
  {
    SelvezaProto$UpdateDataResponse result = new SelvezaProto$UpdateDataResponse(this);
    result.bitField0_ = this.bitField0_ & 0x1;
    result.timeStamp_ = this.timeStamp_;
    if ((this.bitField0_ & 0x2) == 0x2)
    {
      this.items_ = Collections.unmodifiableList(this.items_);
      this.bitField0_ &= ~0x2;
    }
    result.items_ = this.items_;
    return result;
  }

  public final SelvezaProto$UpdateDataResponse$Builder mergeFrom(SelvezaProto$UpdateDataResponse other)
  {
    if (other.hasTimeStamp())
    {
      this.bitField0_ |= 0x1;
      this.timeStamp_ = other.getTimeStamp();
    }
    if (!other.getItemsList().isEmpty())
    {
      ensureItemsIsMutable();
      this.items_.addAll(other.getItemsList());
    }
    return this;
  }

  public final SelvezaProto$UpdateDataResponse$Builder mergeFrom(f input, i registry)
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
      case 18:
        SelvezaProto$SelvezaBlackData$Builder item = SelvezaProto$SelvezaBlackData.newBuilder();
        input.readMessage(item, registry);
        ensureItemsIsMutable();
        this.items_.add(item.buildPartial());
        break;
      default:
        if (!input.skipField(tag))
          return this;
      }
    }
  }
}
