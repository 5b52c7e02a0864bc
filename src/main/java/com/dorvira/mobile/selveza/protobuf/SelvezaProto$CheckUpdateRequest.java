/*
 * Holds a single 64-bit timeStamp whose presence is tracked by bit 0x1 of bitField0_. Every parse
 * overload feeds its input to a fresh Builder's mergeFrom and finishes with buildParsed. The
 * parseDelimitedFrom variants return null when mergeDelimitedFrom reports false. Serializing runs
 * getSerializedSize before writeTo emits the field, and both methods skip the field when the bit
 * is clear. The computed size and the initialization state are each cached in a memo field after
 * they are first worked out.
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

/**
 * Message with one required 64-bit field, timeStamp, as field number 1. Instances come only from
 * the Builder or the parse methods, because neither constructor is public.
 */
public final class SelvezaProto$CheckUpdateRequest extends k
  implements SelvezaProto$CheckUpdateRequestOrBuilder
{
  public static final int TIMESTAMP_FIELD_NUMBER = 1;
  private static final long serialVersionUID = 0L;
  /**
   * Built with the private no-init constructor and never given the presence bit, so hasTimeStamp
   * and isInitialized are false for it.
   */
  private static final SelvezaProto$CheckUpdateRequest defaultInstance = new SelvezaProto$CheckUpdateRequest(true);
  /**
   * Presence bits. Only 0x1 is read here, and it stands for timeStamp.
   */
  int bitField0_;
  long timeStamp_;
  /**
   * Three states: -1 not yet checked, 0 required field missing, 1 complete.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Holds -1 until getSerializedSize first runs. After that, the stored size is returned as is.
   */
  private int memoizedSerializedSize = -1;

  static
  {
    defaultInstance.timeStamp_ = 0L;
  }

  /**
   * Package-private, so only code in this package, such as the Builder, can build a populated
   * instance.
   */
  SelvezaProto$CheckUpdateRequest(SelvezaProto$CheckUpdateRequest$Builder builder)
  {
    super(builder);
  }

  private SelvezaProto$CheckUpdateRequest(boolean noInit)
  {
  }

  public static SelvezaProto$CheckUpdateRequest getDefaultInstance()
  {
    return defaultInstance;
  }

  private void initFields()
  {
    this.timeStamp_ = 0L;
  }

  public static SelvezaProto$CheckUpdateRequest$Builder newBuilder()
  {
    return SelvezaProto$CheckUpdateRequest$Builder.create();
  }

  public static SelvezaProto$CheckUpdateRequest$Builder newBuilder(SelvezaProto$CheckUpdateRequest request)
  {
    return newBuilder().mergeFrom(request);
  }

  /**
   * Returns null instead of a message when the builder's mergeDelimitedFrom returns false, so
   * callers must test the result before use.
   */
  public static SelvezaProto$CheckUpdateRequest parseDelimitedFrom(InputStream stream)
    throws IOException
  {
    SelvezaProto$CheckUpdateRequest$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(stream))
      return builder.buildParsed();
    return null;
  }

  public static SelvezaProto$CheckUpdateRequest parseDelimitedFrom(InputStream stream, i registry)
    throws IOException
  {
    SelvezaProto$CheckUpdateRequest$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(stream, registry))
      return builder.buildParsed();
    return null;
  }

  public static SelvezaProto$CheckUpdateRequest parseFrom(d_2 bytes)
    throws s
  {
    return newBuilder().mergeFrom(bytes).buildParsed();
  }

  public static SelvezaProto$CheckUpdateRequest parseFrom(d_2 bytes, i registry)
    throws s
  {
    return newBuilder().mergeFrom(bytes, registry).buildParsed();
  }

  public static SelvezaProto$CheckUpdateRequest parseFrom(f input)
    throws IOException
  {
    return newBuilder().mergeFrom(input).buildParsed();
  }

  public static SelvezaProto$CheckUpdateRequest parseFrom(f input, i registry)
    throws IOException
  {
    return newBuilder().mergeFrom(input, registry).buildParsed();
  }

  public static SelvezaProto$CheckUpdateRequest parseFrom(InputStream stream)
    throws IOException
  {
    return newBuilder().mergeFrom(stream).buildParsed();
  }

  public static SelvezaProto$CheckUpdateRequest parseFrom(InputStream stream, i registry)
    throws IOException
  {
    return newBuilder().mergeFrom(stream, registry).buildParsed();
  }

  public static SelvezaProto$CheckUpdateRequest parseFrom(byte[] data)
    throws s
  {
    return newBuilder().mergeFrom(data).buildParsed();
  }

  public static SelvezaProto$CheckUpdateRequest parseFrom(byte[] data, i registry)
    throws s
  {
    return newBuilder().mergeFrom(data, registry).buildParsed();
  }

  public final SelvezaProto$CheckUpdateRequest getDefaultInstanceForType()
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
    // With the presence bit clear the size stays 0 and that 0 is cached, so an absent timestamp
    // contributes no bytes.
    if ((0x1 & this.bitField0_) == 1)
      size = 0 + g.b(1, this.timeStamp_);
    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final long getTimeStamp()
  {
    return this.timeStamp_;
  }

  @Override
  public final boolean hasTimeStamp()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  /**
   * The only rule is that timeStamp is present. A timestamp of 0 that was set still passes,
   * because the check reads the bit and not the value.
   */
  public final boolean isInitialized()
  {
    byte initialized = this.memoizedIsInitialized;
    if (initialized != -1)
      return initialized == 1;
    if (!hasTimeStamp())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  public final SelvezaProto$CheckUpdateRequest$Builder newBuilderForType()
  {
    return newBuilder();
  }

  public final SelvezaProto$CheckUpdateRequest$Builder toBuilder()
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
    // Called only to fill memoizedSerializedSize before any bytes are written. The returned size
    // is discarded.
    getSerializedSize();
    if ((0x1 & this.bitField0_) == 1)
      output.a(1, this.timeStamp_);
  }
}
