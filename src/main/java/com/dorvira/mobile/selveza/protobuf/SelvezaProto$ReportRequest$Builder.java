package com.dorvira.mobile.selveza.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of ReportRequest: keeps the four text fields and their presence bits until buildPartial
 * hands them to a new message.
 */
public final class SelvezaProto$ReportRequest$Builder
  extends k.a<SelvezaProto$ReportRequest, SelvezaProto$ReportRequest$Builder>
{
  private int bitField0_;
  private Object labelTo_ = "";
  private Object realTo_ = "";
  private Object smsContent_ = "";
  private Object url_ = "";

  private SelvezaProto$ReportRequest$Builder()
  {
  }

  static SelvezaProto$ReportRequest$Builder create()
  {
    return new SelvezaProto$ReportRequest$Builder();
  }

  public final SelvezaProto$ReportRequest buildPartial()
  {
    SelvezaProto$ReportRequest result = new SelvezaProto$ReportRequest(this);
    result.bitField0_ = this.bitField0_;
    result.smsContent_ = this.smsContent_;
    result.realTo_ = this.realTo_;
    result.labelTo_ = this.labelTo_;
    result.url_ = this.url_;
    return result;
  }

  public final SelvezaProto$ReportRequest$Builder mergeFrom(SelvezaProto$ReportRequest other)
  {
    if (other.hasSmsContent())
    {
      this.bitField0_ |= 0x1;
      this.smsContent_ = other.getSmsContent();
    }
    if (other.hasRealTo())
    {
      this.bitField0_ |= 0x2;
      this.realTo_ = other.getRealTo();
    }
    if (other.hasLabelTo())
    {
      this.bitField0_ |= 0x4;
      this.labelTo_ = other.getLabelTo();
    }
    if (other.hasUrl())
    {
      this.bitField0_ |= 0x8;
      this.url_ = other.getUrl();
    }
    return this;
  }

  public final SelvezaProto$ReportRequest$Builder mergeFrom(f input, i registry)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      case 0:
        return this;
      case 10:
        this.bitField0_ |= 0x1;
        this.smsContent_ = input.readBytes();
        break;
      case 18:
        this.bitField0_ |= 0x2;
        this.realTo_ = input.readBytes();
        break;
      case 26:
        this.bitField0_ |= 0x4;
        this.labelTo_ = input.readBytes();
        break;
      case 34:
        this.bitField0_ |= 0x8;
        this.url_ = input.readBytes();
        break;
      default:
        if (!input.skipField(tag))
          return this;
      }
    }
  }
}
