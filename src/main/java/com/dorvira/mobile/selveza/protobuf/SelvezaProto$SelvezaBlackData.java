/*
 * Pairs a BlackType, field 1 under bit 0x1, with a text value, field 2 under bit 0x2, and
 * isInitialized requires both. The type travels as its getNumber value. The data switches between
 * String and d_2 storage: getData decodes it, while getDataBytes encodes and stores it, and
 * getDataBytes is what getSerializedSize and writeTo use. Each parse method builds through a fresh
 * Builder and buildParsed. The computed size and the initialization result are each cached after
 * the first call.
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

public final class SelvezaProto$SelvezaBlackData extends k
  implements SelvezaProto$SelvezaBlackDataOrBuilder
{
  public static final int DATA_FIELD_NUMBER = 2;
  public static final int TYPE_FIELD_NUMBER = 1;
  private static final long serialVersionUID = 0L;
  /**
   * Its initFields sets type_ to EVENT_LINK and data_ to an empty string. Both presence bits stay
   * clear, so hasType, hasData and isInitialized are false for it.
   */
  private static final SelvezaProto$SelvezaBlackData defaultInstance = new SelvezaProto$SelvezaBlackData(true);
  int bitField0_;
  // Holds either a String or its encoded d_2 form.
  Object data_;
  /**
   * Read by getSerializedSize and writeTo only through getNumber, and only when bit 0x1 is set.
   */
  SelvezaProto$BlackType type_;
  /**
   * -1 unchecked, 0 incomplete, 1 complete.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  static
  {
    defaultInstance.initFields();
  }

  /**
   * Package-private, letting the Builder in this package create populated instances.
   */
  SelvezaProto$SelvezaBlackData(SelvezaProto$SelvezaBlackData$Builder builder)
  {
    super(builder);
  }

  private SelvezaProto$SelvezaBlackData(boolean noInit)
  {
  }

  /**
   * Encodes a String once, keeps the d_2 in data_ and returns it. A value already in d_2 form is
   * returned unchanged.
   */
  private d_2 getDataBytes()
  {
    Object value = this.data_;
    if ((value instanceof String))
    {
      d_2 bytes = d_2.a((String)value);
      this.data_ = bytes;
      return bytes;
    }
    return (d_2)value;
  }

  public static SelvezaProto$SelvezaBlackData getDefaultInstance()
  {
    return defaultInstance;
  }

  private void initFields()
  {
    this.type_ = SelvezaProto$BlackType.EVENT_LINK;
    this.data_ = "";
  }

  public static SelvezaProto$SelvezaBlackData$Builder newBuilder()
  {
    return SelvezaProto$SelvezaBlackData$Builder.create();
  }

  public static SelvezaProto$SelvezaBlackData$Builder newBuilder(SelvezaProto$SelvezaBlackData data)
  {
    return newBuilder().mergeFrom(data);
  }

  /**
   * Returns null when mergeDelimitedFrom returns false.
   */
  public static SelvezaProto$SelvezaBlackData parseDelimitedFrom(InputStream stream)
    throws IOException
  {
    SelvezaProto$SelvezaBlackData$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(stream))
      return builder.buildParsed();
    return null;
  }

  public static SelvezaProto$SelvezaBlackData parseDelimitedFrom(InputStream stream, i registry)
    throws IOException
  {
    SelvezaProto$SelvezaBlackData$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(stream, registry))
      return builder.buildParsed();
    return null;
  }

  public static SelvezaProto$SelvezaBlackData parseFrom(d_2 bytes)
    throws s
  {
    return newBuilder().mergeFrom(bytes).buildParsed();
  }

  public static SelvezaProto$SelvezaBlackData parseFrom(d_2 bytes, i registry)
    throws s
  {
    return newBuilder().mergeFrom(bytes, registry).buildParsed();
  }

  public static SelvezaProto$SelvezaBlackData parseFrom(f input)
    throws IOException
  {
    return newBuilder().mergeFrom(input).buildParsed();
  }

  public static SelvezaProto$SelvezaBlackData parseFrom(f input, i registry)
    throws IOException
  {
    return newBuilder().mergeFrom(input, registry).buildParsed();
  }

  public static SelvezaProto$SelvezaBlackData parseFrom(InputStream stream)
    throws IOException
  {
    return newBuilder().mergeFrom(stream).buildParsed();
  }

  public static SelvezaProto$SelvezaBlackData parseFrom(InputStream stream, i registry)
    throws IOException
  {
    return newBuilder().mergeFrom(stream, registry).buildParsed();
  }

  public static SelvezaProto$SelvezaBlackData parseFrom(byte[] data)
    throws s
  {
    return newBuilder().mergeFrom(data).buildParsed();
  }

  public static SelvezaProto$SelvezaBlackData parseFrom(byte[] data, i registry)
    throws s
  {
    return newBuilder().mergeFrom(data, registry).buildParsed();
  }

  @Override
  public final String getData()
  {
    // Returns a String directly. Otherwise it decodes the bytes with b() and keeps the String only
    // when p.a returns true; in the other case the bytes stay stored.
    Object value = this.data_;
    if ((value instanceof String))
      return (String)value;
    d_2 bytes = (d_2)value;
    String str = bytes.b();
    if (p.a(bytes))
      this.data_ = str;
    return str;
  }

  public final SelvezaProto$SelvezaBlackData getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  @Override
  public final int getSerializedSize()
  {
    int cached = this.memoizedSerializedSize;
    if (cached != -1)
      return cached;
    int size = 0;
    // For type BAD_TEL the number passed to g.d is 3, and for EVENT_LINK it is 0. The 0 is still
    // counted because the bit, not the value, decides.
    if ((0x1 & this.bitField0_) == 1)
      size = 0 + g.d(1, this.type_.getNumber());
    if ((0x2 & this.bitField0_) == 2)
      size += g.b(2, getDataBytes());
    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final SelvezaProto$BlackType getType()
  {
    return this.type_;
  }

  @Override
  public final boolean hasData()
  {
    return (0x2 & this.bitField0_) == 2;
  }

  @Override
  public final boolean hasType()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  /**
   * Type is tested first, then data. The first missing one stores 0 and returns false, and a full
   * pass stores 1 so later calls return at once.
   */
  public final boolean isInitialized()
  {
    byte initialized = this.memoizedIsInitialized;
    if (initialized != -1)
      return initialized == 1;
    if (!hasType())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasData())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  public final SelvezaProto$SelvezaBlackData$Builder newBuilderForType()
  {
    return newBuilder();
  }

  public final SelvezaProto$SelvezaBlackData$Builder toBuilder()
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
    getSerializedSize();
    // The type is written as its number through output.b, matching the g.d size entry, and then
    // data goes through output.a.
    if ((0x1 & this.bitField0_) == 1)
      output.b(1, this.type_.getNumber());
    if ((0x2 & this.bitField0_) == 2)
      output.a(2, getDataBytes());
  }
}
