/*
 * Wraps a HeadType header (field 1, bit 0x1) around an opaque d_2 body (field 2, bit 0x2), and
 * isInitialized requires both. The header is sized and written as its enum number, while the body
 * is kept and written as stored, with no String conversion. Every parse overload routes its input
 * through a new Builder's mergeFrom or mergeDelimitedFrom and finishes with buildParsed.
 * getSerializedSize and isInitialized cache their first results.
 */
package com.dorvira.mobile.selveza.protobuf;

import com.google.b.d_2;
import com.google.b.f;
import com.google.b.g;
import com.google.b.i;
import com.google.b.k;
import com.google.b.s;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class SelvezaProto$SelvezaPacket extends k
  implements SelvezaProto$SelvezaPacketOrBuilder
{
  public static final int BODY_FIELD_NUMBER = 2;
  public static final int HEADER_FIELD_NUMBER = 1;
  private static final long serialVersionUID = 0L;
  /**
   * The static block gives it ENABLE_TO_UPDATE and d_2.a through initFields, with no presence bits
   * set, so it is not initialized.
   */
  private static final SelvezaProto$SelvezaPacket defaultInstance = new SelvezaProto$SelvezaPacket(true);
  /**
   * 0x1 marks header and 0x2 marks body. Both bits, as in the value 3, must be set for
   * isInitialized to return true.
   */
  int bitField0_;
  /**
   * Stored and returned as the same d_2 object, because getBody hands out the field itself.
   */
  d_2 body_;
  SelvezaProto$HeadType header_;
  /**
   * -1 unchecked, 0 incomplete, 1 complete.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Stays -1 until the first getSerializedSize call stores the result.
   */
  private int memoizedSerializedSize = -1;

  static
  {
    defaultInstance.initFields();
  }

  /**
   * Package-private, reachable by the Builder in the same package.
   */
  SelvezaProto$SelvezaPacket(SelvezaProto$SelvezaPacket$Builder builder)
  {
    super(builder);
  }

  private SelvezaProto$SelvezaPacket(boolean noInit)
  {
  }

  public static SelvezaProto$SelvezaPacket getDefaultInstance()
  {
    return defaultInstance;
  }

  private void initFields()
  {
    this.header_ = SelvezaProto$HeadType.ENABLE_TO_UPDATE;
    this.body_ = d_2.a;
  }

  public static SelvezaProto$SelvezaPacket$Builder newBuilder()
  {
    return SelvezaProto$SelvezaPacket$Builder.create();
  }

  public static SelvezaProto$SelvezaPacket$Builder newBuilder(SelvezaProto$SelvezaPacket packet)
  {
    return newBuilder().mergeFrom(packet);
  }

  /**
   * A false result from mergeDelimitedFrom gives null instead of a packet.
   */
  public static SelvezaProto$SelvezaPacket parseDelimitedFrom(InputStream stream)
    throws IOException
  {
    SelvezaProto$SelvezaPacket$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(stream))
      return builder.buildParsed();
    return null;
  }

  public static SelvezaProto$SelvezaPacket parseDelimitedFrom(InputStream stream, i registry)
    throws IOException
  {
    SelvezaProto$SelvezaPacket$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(stream, registry))
      return builder.buildParsed();
    return null;
  }

  public static SelvezaProto$SelvezaPacket parseFrom(d_2 bytes)
    throws s
  {
    return newBuilder().mergeFrom(bytes).buildParsed();
  }

  public static SelvezaProto$SelvezaPacket parseFrom(d_2 bytes, i registry)
    throws s
  {
    return newBuilder().mergeFrom(bytes, registry).buildParsed();
  }

  public static SelvezaProto$SelvezaPacket parseFrom(f input)
    throws IOException
  {
    return newBuilder().mergeFrom(input).buildParsed();
  }

  public static SelvezaProto$SelvezaPacket parseFrom(f input, i registry)
    throws IOException
  {
    return newBuilder().mergeFrom(input, registry).buildParsed();
  }

  public static SelvezaProto$SelvezaPacket parseFrom(InputStream stream)
    throws IOException
  {
    return newBuilder().mergeFrom(stream).buildParsed();
  }

  public static SelvezaProto$SelvezaPacket parseFrom(InputStream stream, i registry)
    throws IOException
  {
    return newBuilder().mergeFrom(stream, registry).buildParsed();
  }

  public static SelvezaProto$SelvezaPacket parseFrom(byte[] data)
    throws s
  {
    return newBuilder().mergeFrom(data).buildParsed();
  }

  public static SelvezaProto$SelvezaPacket parseFrom(byte[] data, i registry)
    throws s
  {
    return newBuilder().mergeFrom(data, registry).buildParsed();
  }

  @Override
  public final d_2 getBody()
  {
    return this.body_;
  }

  public final SelvezaProto$SelvezaPacket getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  /**
   * Returns ENABLE_TO_UPDATE for the default instance even though hasHeader is false there. Check
   * hasHeader to tell a missing header from one sent as 0.
   */
  @Override
  public final SelvezaProto$HeadType getHeader()
  {
    return this.header_;
  }

  @Override
  public final int getSerializedSize()
  {
    int cached = this.memoizedSerializedSize;
    if (cached != -1)
      return cached;
    int size = 0;
    // The header goes out as its getNumber value, for example 2 for REPORT_SELVEZA.
    if ((0x1 & this.bitField0_) == 1)
      size = 0 + g.d(1, this.header_.getNumber());
    // The body is sized from the stored d_2 as is, so no conversion happens during sizing.
    if ((0x2 & this.bitField0_) == 2)
      size += g.b(2, this.body_);
    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final boolean hasBody()
  {
    return (0x2 & this.bitField0_) == 2;
  }

  @Override
  public final boolean hasHeader()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  /**
   * Header is checked before body. Either one missing stores 0 and returns false, and a full pass
   * stores 1.
   */
  public final boolean isInitialized()
  {
    byte initialized = this.memoizedIsInitialized;
    if (initialized != -1)
      return initialized == 1;
    if (!hasHeader())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasBody())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  public final SelvezaProto$SelvezaPacket$Builder newBuilderForType()
  {
    return newBuilder();
  }

  public final SelvezaProto$SelvezaPacket$Builder toBuilder()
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
    // Ensures the cached size is filled before writing. The returned size is dropped.
    getSerializedSize();
    // The header goes out as its number, for example 1 for GET_SELVEZA_DB, and the body bytes
    // follow.
    if ((0x1 & this.bitField0_) == 1)
      output.b(1, this.header_.getNumber());
    if ((0x2 & this.bitField0_) == 2)
      output.a(2, this.body_);
  }
}
