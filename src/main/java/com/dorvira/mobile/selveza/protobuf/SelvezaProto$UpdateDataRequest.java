/*
 * Carries one 64-bit timeStamp as field 1, present when bit 0x1 of bitField0_ is set, and
 * isInitialized accepts the message only with that bit set. Each parse overload starts a new
 * Builder, merges the input into it and returns the result of buildParsed. The delimited overloads
 * return null when mergeDelimitedFrom returns false. writeTo first triggers getSerializedSize so
 * the size is cached, then writes the timestamp only if it is present. The size and initialization
 * checks each store their first result.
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

public final class SelvezaProto$UpdateDataRequest extends k
  implements SelvezaProto$UpdateDataRequestOrBuilder
{
  public static final int TIMESTAMP_FIELD_NUMBER = 1;
  private static final long serialVersionUID = 0L;
  /**
   * Never has its presence bit set, so the default reports hasTimeStamp false and fails
   * isInitialized even though timeStamp_ is 0.
   */
  private static final SelvezaProto$UpdateDataRequest defaultInstance = new SelvezaProto$UpdateDataRequest(true);
  /**
   * Only bit 0x1 is tested, and it stands for timeStamp.
   */
  int bitField0_;
  long timeStamp_;
  /**
   * -1 means not yet checked, 0 failed, 1 passed.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Stays -1 until the first size computation, after which the stored value is returned on every
   * call.
   */
  private int memoizedSerializedSize = -1;

  static
  {
    defaultInstance.timeStamp_ = 0L;
  }

  /**
   * Package-private, so populated instances come from the Builder in this package.
   */
  SelvezaProto$UpdateDataRequest(SelvezaProto$UpdateDataRequest$Builder builder)
  {
    super(builder);
  }

  private SelvezaProto$UpdateDataRequest(boolean noInit)
  {
  }

  public static SelvezaProto$UpdateDataRequest getDefaultInstance()
  {
    return defaultInstance;
  }

  private void initFields()
  {
    this.timeStamp_ = 0L;
  }

  public static SelvezaProto$UpdateDataRequest$Builder newBuilder()
  {
    return SelvezaProto$UpdateDataRequest$Builder.create();
  }

  public static SelvezaProto$UpdateDataRequest$Builder newBuilder(SelvezaProto$UpdateDataRequest request)
  {
    return newBuilder().mergeFrom(request);
  }

  /**
   * Null, not an exception, signals that mergeDelimitedFrom returned false.
   */
  public static SelvezaProto$UpdateDataRequest parseDelimitedFrom(InputStream stream)
    throws IOException
  {
    SelvezaProto$UpdateDataRequest$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(stream))
      return builder.buildParsed();
    return null;
  }

  public static SelvezaProto$UpdateDataRequest parseDelimitedFrom(InputStream stream, i registry)
    throws IOException
  {
    SelvezaProto$UpdateDataRequest$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(stream, registry))
      return builder.buildParsed();
    return null;
  }

  public static SelvezaProto$UpdateDataRequest parseFrom(d_2 bytes)
    throws s
  {
    return newBuilder().mergeFrom(bytes).buildParsed();
  }

  public static SelvezaProto$UpdateDataRequest parseFrom(d_2 bytes, i registry)
    throws s
  {
    return newBuilder().mergeFrom(bytes, registry).buildParsed();
  }

  public static SelvezaProto$UpdateDataRequest parseFrom(f input)
    throws IOException
  {
    return newBuilder().mergeFrom(input).buildParsed();
  }

  public static SelvezaProto$UpdateDataRequest parseFrom(f input, i registry)
    throws IOException
  {
    return newBuilder().mergeFrom(input, registry).buildParsed();
  }

  public static SelvezaProto$UpdateDataRequest parseFrom(InputStream stream)
    throws IOException
  {
    return newBuilder().mergeFrom(stream).buildParsed();
  }

  public static SelvezaProto$UpdateDataRequest parseFrom(InputStream stream, i registry)
    throws IOException
  {
    return newBuilder().mergeFrom(stream, registry).buildParsed();
  }

  public static SelvezaProto$UpdateDataRequest parseFrom(byte[] data)
    throws s
  {
    return newBuilder().mergeFrom(data).buildParsed();
  }

  public static SelvezaProto$UpdateDataRequest parseFrom(byte[] data, i registry)
    throws s
  {
    return newBuilder().mergeFrom(data, registry).buildParsed();
  }

  public final SelvezaProto$UpdateDataRequest getDefaultInstanceForType()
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
    // A cleared bit leaves the size at 0, which is cached and means nothing is written.
    if ((0x1 & this.bitField0_) == 1)
      size = 0 + g.b(1, this.timeStamp_);
    this.memoizedSerializedSize = size;
    return size;
  }

  /**
   * Returns 0 when the field is absent, so use hasTimeStamp to tell an absent value from a real 0.
   */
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
   * Presence, not value, decides: a timestamp set to 0 passes, and an unset one fails.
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

  public final SelvezaProto$UpdateDataRequest$Builder newBuilderForType()
  {
    return newBuilder();
  }

  public final SelvezaProto$UpdateDataRequest$Builder toBuilder()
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
    // Called to fill the size cache. The returned size is ignored.
    getSerializedSize();
    if ((0x1 & this.bitField0_) == 1)
      output.a(1, this.timeStamp_);
  }
}
