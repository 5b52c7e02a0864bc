/*
 * Holds four text fields, smsContent, realTo, labelTo and url, as fields 1 to 4 with presence bits
 * 0x1, 0x2, 0x4 and 0x8; isInitialized requires only smsContent. Each field's storage switches
 * lazily between two forms. The public getters turn stored d_2 bytes into a String, while the
 * private byte getters turn a String into d_2 and keep it. getSerializedSize and writeTo both go
 * through the byte getters. Parsing creates a Builder, merges the input and calls buildParsed, and
 * the size and initialization results are memoized after first use.
 */
package com.dorvira.mobile.selveza.protobuf;

import com.google.b.d_2;
import com.google.b.f;
import com.google.b.g;
import com.google.b.i;
import com.google.b.k;
import com.google.b.p;
import com.google.b.s;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class SelvezaProto$ReportRequest extends k
  implements SelvezaProto$ReportRequestOrBuilder
{
  public static final int LABELTO_FIELD_NUMBER = 3;
  public static final int REALTO_FIELD_NUMBER = 2;
  public static final int SMSCONTENT_FIELD_NUMBER = 1;
  public static final int URL_FIELD_NUMBER = 4;
  private static final long serialVersionUID = 0L;
  /**
   * The static block runs initFields on it, so all four fields read as empty strings while every
   * presence bit stays clear.
   */
  private static final SelvezaProto$ReportRequest defaultInstance = new SelvezaProto$ReportRequest(true);
  /**
   * Bit 0x1 is smsContent, 0x2 realTo, 0x4 labelTo and 0x8 url. For example, 5 marks smsContent
   * and labelTo as present.
   */
  int bitField0_;
  // Each text field holds either a String or its encoded d_2 form.
  Object labelTo_;
  Object realTo_;
  Object smsContent_;
  Object url_;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  static
  {
    defaultInstance.initFields();
  }

  /**
   * Package-private so the Builder in this package can construct populated messages.
   */
  SelvezaProto$ReportRequest(SelvezaProto$ReportRequest$Builder builder)
  {
    super(builder);
  }

  private SelvezaProto$ReportRequest(boolean noInit)
  {
  }

  /**
   * Converts a String value once and stores the d_2 result in labelTo_, so later calls return the
   * stored bytes directly. The other three byte getters repeat this pattern for their own fields.
   */
  private d_2 getLabelToBytes()
  {
    Object value = this.labelTo_;
    if ((value instanceof String))
    {
      d_2 bytes = d_2.a((String)value);
      this.labelTo_ = bytes;
      return bytes;
    }
    return (d_2)value;
  }

  private d_2 getRealToBytes()
  {
    Object value = this.realTo_;
    if ((value instanceof String))
    {
      d_2 bytes = d_2.a((String)value);
      this.realTo_ = bytes;
      return bytes;
    }
    return (d_2)value;
  }

  private d_2 getSmsContentBytes()
  {
    Object value = this.smsContent_;
    if ((value instanceof String))
    {
      d_2 bytes = d_2.a((String)value);
      this.smsContent_ = bytes;
      return bytes;
    }
    return (d_2)value;
  }

  private d_2 getUrlBytes()
  {
    Object value = this.url_;
    if ((value instanceof String))
    {
      d_2 bytes = d_2.a((String)value);
      this.url_ = bytes;
      return bytes;
    }
    return (d_2)value;
  }

  public static SelvezaProto$ReportRequest getDefaultInstance()
  {
    return defaultInstance;
  }

  /**
   * Sets all four fields to empty strings. It is called from the static block for the default
   * instance.
   */
  private void initFields()
  {
    this.smsContent_ = "";
    this.realTo_ = "";
    this.labelTo_ = "";
    this.url_ = "";
  }

  public static SelvezaProto$ReportRequest$Builder newBuilder()
  {
    return SelvezaProto$ReportRequest$Builder.create();
  }

  public static SelvezaProto$ReportRequest$Builder newBuilder(SelvezaProto$ReportRequest request)
  {
    return newBuilder().mergeFrom(request);
  }

  /**
   * Returns null when mergeDelimitedFrom returns false, instead of an empty message.
   */
  public static SelvezaProto$ReportRequest parseDelimitedFrom(InputStream stream)
    throws IOException
  {
    SelvezaProto$ReportRequest$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(stream))
      return builder.buildParsed();
    return null;
  }

  public static SelvezaProto$ReportRequest parseDelimitedFrom(InputStream stream, i registry)
    throws IOException
  {
    SelvezaProto$ReportRequest$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(stream, registry))
      return builder.buildParsed();
    return null;
  }

  public static SelvezaProto$ReportRequest parseFrom(d_2 bytes)
    throws s
  {
    return newBuilder().mergeFrom(bytes).buildParsed();
  }

  public static SelvezaProto$ReportRequest parseFrom(d_2 bytes, i registry)
    throws s
  {
    return newBuilder().mergeFrom(bytes, registry).buildParsed();
  }

  public static SelvezaProto$ReportRequest parseFrom(f input)
    throws IOException
  {
    return newBuilder().mergeFrom(input).buildParsed();
  }

  public static SelvezaProto$ReportRequest parseFrom(f input, i registry)
    throws IOException
  {
    return newBuilder().mergeFrom(input, registry).buildParsed();
  }

  public static SelvezaProto$ReportRequest parseFrom(InputStream stream)
    throws IOException
  {
    return newBuilder().mergeFrom(stream).buildParsed();
  }

  public static SelvezaProto$ReportRequest parseFrom(InputStream stream, i registry)
    throws IOException
  {
    return newBuilder().mergeFrom(stream, registry).buildParsed();
  }

  public static SelvezaProto$ReportRequest parseFrom(byte[] data)
    throws s
  {
    return newBuilder().mergeFrom(data).buildParsed();
  }

  public static SelvezaProto$ReportRequest parseFrom(byte[] data, i registry)
    throws s
  {
    return newBuilder().mergeFrom(data, registry).buildParsed();
  }

  public final SelvezaProto$ReportRequest getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  @Override
  public final String getLabelTo()
  {
    // A String is returned as is. Bytes are decoded with b() on each call and replaced by the
    // String only when p.a returns true for them; otherwise the next call decodes again.
    Object value = this.labelTo_;
    if ((value instanceof String))
      return (String)value;
    d_2 bytes = (d_2)value;
    String str = bytes.b();
    if (p.a(bytes))
      this.labelTo_ = str;
    return str;
  }

  @Override
  public final String getRealTo()
  {
    Object value = this.realTo_;
    if ((value instanceof String))
      return (String)value;
    d_2 bytes = (d_2)value;
    String str = bytes.b();
    if (p.a(bytes))
      this.realTo_ = str;
    return str;
  }

  @Override
  public final int getSerializedSize()
  {
    int cached = this.memoizedSerializedSize;
    if (cached != -1)
      return cached;
    int size = 0;
    // Trace for bitField0_ 5: the 0x1 and 0x4 tests pass and add entries for fields 1 and 3, while
    // 0x2 and 0x8 give 0, so realTo and url add nothing. The byte getters called here also convert
    // the present fields to d_2 form.
    if ((0x1 & this.bitField0_) == 1)
      size = 0 + g.b(1, getSmsContentBytes());
    if ((0x2 & this.bitField0_) == 2)
      size += g.b(2, getRealToBytes());
    if ((0x4 & this.bitField0_) == 4)
      size += g.b(3, getLabelToBytes());
    if ((0x8 & this.bitField0_) == 8)
      size += g.b(4, getUrlBytes());
    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final String getSmsContent()
  {
    Object value = this.smsContent_;
    if ((value instanceof String))
      return (String)value;
    // Same decode rule as getLabelTo, so the stored field may flip from d_2 to String here.
    d_2 bytes = (d_2)value;
    String str = bytes.b();
    if (p.a(bytes))
      this.smsContent_ = str;
    return str;
  }

  @Override
  public final String getUrl()
  {
    Object value = this.url_;
    if ((value instanceof String))
      return (String)value;
    d_2 bytes = (d_2)value;
    String str = bytes.b();
    if (p.a(bytes))
      this.url_ = str;
    return str;
  }

  @Override
  public final boolean hasLabelTo()
  {
    return (0x4 & this.bitField0_) == 4;
  }

  @Override
  public final boolean hasRealTo()
  {
    return (0x2 & this.bitField0_) == 2;
  }

  @Override
  public final boolean hasSmsContent()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  @Override
  public final boolean hasUrl()
  {
    return (0x8 & this.bitField0_) == 8;
  }

  /**
   * Only smsContent must be present. realTo, labelTo and url may all be absent and the message
   * still counts as complete.
   */
  public final boolean isInitialized()
  {
    byte initialized = this.memoizedIsInitialized;
    if (initialized != -1)
      return initialized == 1;
    if (!hasSmsContent())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  public final SelvezaProto$ReportRequest$Builder newBuilderForType()
  {
    return newBuilder();
  }

  public final SelvezaProto$ReportRequest$Builder toBuilder()
  {
    return newBuilder(this);
  }

  @Override
  protected final Object writeReplace()
    throws ObjectStreamException
  {
    return super.writeReplace();
  }

  @Override
  public final void writeTo(g output)
    throws IOException
  {
    // Fills the size cache, which also leaves each present field stored as d_2 before the writes
    // below.
    getSerializedSize();
    // Fields go out in number order, 1 to 4, each only when its bit is set.
    if ((0x1 & this.bitField0_) == 1)
      output.a(1, getSmsContentBytes());
    if ((0x2 & this.bitField0_) == 2)
      output.a(2, getRealToBytes());
    if ((0x4 & this.bitField0_) == 4)
      output.a(3, getLabelToBytes());
    if ((0x8 & this.bitField0_) == 8)
      output.a(4, getUrlBytes());
  }
}
