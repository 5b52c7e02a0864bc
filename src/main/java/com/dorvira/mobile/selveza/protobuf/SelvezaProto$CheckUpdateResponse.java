/*
 * Carries one boolean, updatable, as field 1, with its presence in bit 0x1 of bitField0_. Each
 * static parse method creates a Builder, merges the input into it and returns the result of
 * buildParsed. The delimited variants yield null when mergeDelimitedFrom returns false. writeTo
 * fills the size cache through getSerializedSize and then writes the flag only when its bit is
 * set, and isInitialized demands that bit.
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

public final class SelvezaProto$CheckUpdateResponse extends k
  implements SelvezaProto$CheckUpdateResponseOrBuilder
{
  public static final int UPDATABLE_FIELD_NUMBER = 1;
  private static final long serialVersionUID = 0L;
  /**
   * Its bitField0_ is 0, so the default reports hasUpdatable false, getUpdatable false and
   * isInitialized false.
   */
  private static final SelvezaProto$CheckUpdateResponse defaultInstance = new SelvezaProto$CheckUpdateResponse(true);
  int bitField0_;
  boolean updatable_;
  /**
   * -1 unknown, 0 incomplete, 1 complete. It is set by isInitialized on its first run.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Holds -1 until the first getSerializedSize call stores the total.
   */
  private int memoizedSerializedSize = -1;

  static
  {
    defaultInstance.updatable_ = false;
  }

  /**
   * Package-private constructor, reachable from the Builder in this package.
   */
  SelvezaProto$CheckUpdateResponse(SelvezaProto$CheckUpdateResponse$Builder builder)
  {
    super(builder);
  }

  private SelvezaProto$CheckUpdateResponse(boolean noInit)
  {
  }

  public static SelvezaProto$CheckUpdateResponse getDefaultInstance()
  {
    return defaultInstance;
  }

  private void initFields()
  {
    this.updatable_ = false;
  }

  public static SelvezaProto$CheckUpdateResponse$Builder newBuilder()
  {
    return SelvezaProto$CheckUpdateResponse$Builder.create();
  }

  public static SelvezaProto$CheckUpdateResponse$Builder newBuilder(SelvezaProto$CheckUpdateResponse response)
  {
    return newBuilder().mergeFrom(response);
  }

  /**
   * A false result from mergeDelimitedFrom makes this return null rather than throw.
   */
  public static SelvezaProto$CheckUpdateResponse parseDelimitedFrom(InputStream stream)
    throws IOException
  {
    SelvezaProto$CheckUpdateResponse$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(stream))
      return builder.buildParsed();
    return null;
  }

  /**
   * Same as the one-argument form, with the registry passed on to mergeDelimitedFrom.
   */
  public static SelvezaProto$CheckUpdateResponse parseDelimitedFrom(InputStream stream, i registry)
    throws IOException
  {
    SelvezaProto$CheckUpdateResponse$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(stream, registry))
      return builder.buildParsed();
    return null;
  }

  public static SelvezaProto$CheckUpdateResponse parseFrom(d_2 bytes)
    throws s
  {
    return newBuilder().mergeFrom(bytes).buildParsed();
  }

  public static SelvezaProto$CheckUpdateResponse parseFrom(d_2 bytes, i registry)
    throws s
  {
    return newBuilder().mergeFrom(bytes, registry).buildParsed();
  }

  public static SelvezaProto$CheckUpdateResponse parseFrom(f input)
    throws IOException
  {
    return newBuilder().mergeFrom(input).buildParsed();
  }

  public static SelvezaProto$CheckUpdateResponse parseFrom(f input, i registry)
    throws IOException
  {
    return newBuilder().mergeFrom(input, registry).buildParsed();
  }

  public static SelvezaProto$CheckUpdateResponse parseFrom(InputStream stream)
    throws IOException
  {
    return newBuilder().mergeFrom(stream).buildParsed();
  }

  public static SelvezaProto$CheckUpdateResponse parseFrom(InputStream stream, i registry)
    throws IOException
  {
    return newBuilder().mergeFrom(stream, registry).buildParsed();
  }

  public static SelvezaProto$CheckUpdateResponse parseFrom(byte[] data)
    throws s
  {
    return newBuilder().mergeFrom(data).buildParsed();
  }

  public static SelvezaProto$CheckUpdateResponse parseFrom(byte[] data, i registry)
    throws s
  {
    return newBuilder().mergeFrom(data, registry).buildParsed();
  }

  public final SelvezaProto$CheckUpdateResponse getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  @Override
  public final int getSerializedSize()
  {
    int cached = this.memoizedSerializedSize;
    if (cached != -1)
      return cached;
    // Stays 0 when the flag is absent, and that 0 is cached like any other size.
    int size = 0;
    // A bool takes the tag plus a single byte.
    if ((0x1 & this.bitField0_) == 1)
      size = g.b(1) + 1 + 0;
    this.memoizedSerializedSize = size;
    return size;
  }

  /**
   * Reads false both when the field was absent and when it was sent as false. Only hasUpdatable
   * tells the two apart.
   */
  @Override
  public final boolean getUpdatable()
  {
    return this.updatable_;
  }

  @Override
  public final boolean hasUpdatable()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  /**
   * Checks only the presence bit of updatable, so a field explicitly set to false still counts as
   * present.
   */
  public final boolean isInitialized()
  {
    byte initialized = this.memoizedIsInitialized;
    if (initialized != -1)
      return initialized == 1;
    if (!hasUpdatable())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  public final SelvezaProto$CheckUpdateResponse$Builder newBuilderForType()
  {
    return newBuilder();
  }

  public final SelvezaProto$CheckUpdateResponse$Builder toBuilder()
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
    // Run to fill the size cache. The size it returns is not used here.
    getSerializedSize();
    if ((0x1 & this.bitField0_) == 1)
      output.a(1, this.updatable_);
  }
}
