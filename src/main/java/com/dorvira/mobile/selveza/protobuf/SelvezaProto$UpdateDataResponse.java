/*
 * Combines a required timeStamp, held under bit 0x1, with a repeated list of SelvezaBlackData
 * items. The list has no presence bit and is sized and written entry by entry in list order.
 * isInitialized requires the timestamp and then asks each item to check itself, so one incomplete
 * item fails the whole response. Parsing goes through a fresh Builder, and the size and
 * initialization results are cached after their first computation.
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
import java.util.Collections;
import java.util.List;

/**
 * Carries a required timeStamp (field 1) and any number of SelvezaBlackData items (field 2).
 */
public final class SelvezaProto$UpdateDataResponse extends k
  implements SelvezaProto$UpdateDataResponseOrBuilder
{
  public static final int ITEMS_FIELD_NUMBER = 2;
  public static final int TIMESTAMP_FIELD_NUMBER = 1;
  private static final long serialVersionUID = 0L;
  /**
   * Gets timeStamp_ 0 and an empty item list from initFields in the static block. Bit 0x1 stays
   * clear, so it fails isInitialized.
   */
  private static final SelvezaProto$UpdateDataResponse defaultInstance = new SelvezaProto$UpdateDataResponse(true);
  int bitField0_;
  /**
   * Starts as Collections.emptyList(), which rejects changes. The list accessors below hand out
   * this same object rather than a copy.
   */
  List<SelvezaProto$SelvezaBlackData> items_;
  long timeStamp_;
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
   * Package-private so the Builder in this package can build populated responses.
   */
  SelvezaProto$UpdateDataResponse(SelvezaProto$UpdateDataResponse$Builder builder)
  {
    super(builder);
  }

  private SelvezaProto$UpdateDataResponse(boolean noInit)
  {
  }

  public static SelvezaProto$UpdateDataResponse getDefaultInstance()
  {
    return defaultInstance;
  }

  private void initFields()
  {
    this.timeStamp_ = 0L;
    this.items_ = Collections.emptyList();
  }

  public static SelvezaProto$UpdateDataResponse$Builder newBuilder()
  {
    return SelvezaProto$UpdateDataResponse$Builder.create();
  }

  public static SelvezaProto$UpdateDataResponse$Builder newBuilder(SelvezaProto$UpdateDataResponse response)
  {
    return newBuilder().mergeFrom(response);
  }

  /**
   * Returns null when mergeDelimitedFrom returns false.
   */
  public static SelvezaProto$UpdateDataResponse parseDelimitedFrom(InputStream stream)
    throws IOException
  {
    SelvezaProto$UpdateDataResponse$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(stream))
      return builder.buildParsed();
    return null;
  }

  public static SelvezaProto$UpdateDataResponse parseDelimitedFrom(InputStream stream, i registry)
    throws IOException
  {
    SelvezaProto$UpdateDataResponse$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(stream, registry))
      return builder.buildParsed();
    return null;
  }

  public static SelvezaProto$UpdateDataResponse parseFrom(d_2 bytes)
    throws s
  {
    return newBuilder().mergeFrom(bytes).buildParsed();
  }

  public static SelvezaProto$UpdateDataResponse parseFrom(d_2 bytes, i registry)
    throws s
  {
    return newBuilder().mergeFrom(bytes, registry).buildParsed();
  }

  public static SelvezaProto$UpdateDataResponse parseFrom(f input)
    throws IOException
  {
    return newBuilder().mergeFrom(input).buildParsed();
  }

  public static SelvezaProto$UpdateDataResponse parseFrom(f input, i registry)
    throws IOException
  {
    return newBuilder().mergeFrom(input, registry).buildParsed();
  }

  public static SelvezaProto$UpdateDataResponse parseFrom(InputStream stream)
    throws IOException
  {
    return newBuilder().mergeFrom(stream).buildParsed();
  }

  public static SelvezaProto$UpdateDataResponse parseFrom(InputStream stream, i registry)
    throws IOException
  {
    return newBuilder().mergeFrom(stream, registry).buildParsed();
  }

  public static SelvezaProto$UpdateDataResponse parseFrom(byte[] data)
    throws s
  {
    return newBuilder().mergeFrom(data).buildParsed();
  }

  public static SelvezaProto$UpdateDataResponse parseFrom(byte[] data, i registry)
    throws s
  {
    return newBuilder().mergeFrom(data, registry).buildParsed();
  }

  public final SelvezaProto$UpdateDataResponse getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  /**
   * Passes index straight to the list, so an index outside 0 to getItemsCount() - 1 throws
   * IndexOutOfBoundsException.
   */
  @Override
  public final SelvezaProto$SelvezaBlackData getItems(int index)
  {
    return this.items_.get(index);
  }

  @Override
  public final int getItemsCount()
  {
    return this.items_.size();
  }

  @Override
  public final List<SelvezaProto$SelvezaBlackData> getItemsList()
  {
    return this.items_;
  }

  /**
   * Gives the same element as getItems, typed as the read-side interface.
   */
  public final SelvezaProto$SelvezaBlackDataOrBuilder getItemsOrBuilder(int index)
  {
    return this.items_.get(index);
  }

  public final List<? extends SelvezaProto$SelvezaBlackDataOrBuilder> getItemsOrBuilderList()
  {
    return this.items_;
  }

  @Override
  public final int getSerializedSize()
  {
    int cached = this.memoizedSerializedSize;
    if (cached != -1)
      return cached;
    int size = 0;
    // Uses += from the start, since the loop below keeps adding to the same total.
    if ((0x1 & this.bitField0_) == 1)
      size += g.b(1, this.timeStamp_);
    // Each item adds its own field 2 entry. With the timestamp set and three items, the total is
    // the timestamp entry plus three item entries; with no items the loop adds nothing.
    for (int index = 0; index < this.items_.size(); index++)
      size += g.b(2, this.items_.get(index));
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
    // Stops at the first item whose own isInitialized is false, for example one missing its data
    // field. The cached 0 then spares later calls the loop.
    for (int index = 0; index < getItemsCount(); index++)
      if (!getItems(index).isInitialized())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
    this.memoizedIsInitialized = 1;
    return true;
  }

  public final SelvezaProto$UpdateDataResponse$Builder newBuilderForType()
  {
    return newBuilder();
  }

  public final SelvezaProto$UpdateDataResponse$Builder toBuilder()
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
    // Fills the size cache first, which here also runs over every item. The return value is
    // unused.
    getSerializedSize();
    if ((0x1 & this.bitField0_) == 1)
      output.a(1, this.timeStamp_);
    // Items are written in list order after the timestamp, one field 2 entry per item.
    for (int index = 0; index < this.items_.size(); index++)
      output.a(2, this.items_.get(index));
  }
}
