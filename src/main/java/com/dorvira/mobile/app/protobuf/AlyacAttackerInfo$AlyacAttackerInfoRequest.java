/*
 * Protobuf request message that carries a repeated list of package entries under field number 1.
 * The static parse methods build instances by merging input into a fresh builder and calling
 * buildParsed, while toBuilder and newBuilder(message) copy an instance back into a builder.
 * getSerializedSize adds up one term per entry and caches the total, and writeTo calls it first
 * and then writes each entry as a nested message in list order.
 */
package com.dorvira.mobile.app.protobuf;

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

public final class AlyacAttackerInfo$AlyacAttackerInfoRequest
  extends k
  implements AlyacAttackerInfo$AlyacAttackerInfoRequestOrBuilder
{
  /**
   * The only field number in this message; every package entry is written under it.
   */
  public static final int PACKAGE_FIELD_NUMBER = 1;
  private static final long serialVersionUID = 0L;
  /**
   * Shared instance with an empty package list, set up in the static block.
   */
  private static final AlyacAttackerInfo$AlyacAttackerInfoRequest defaultInstance;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  /**
   * getPackageList and getPackageOrBuilderList both return this list directly, so callers see the
   * stored list rather than a copy.
   */
  List<AlyacAttackerInfo$AlyacAttackerInfoRequest$Package> package_;
  
  static
  {
    AlyacAttackerInfo$AlyacAttackerInfoRequest localAlyacAttackerInfoRequest = new AlyacAttackerInfo$AlyacAttackerInfoRequest(true);
    defaultInstance = localAlyacAttackerInfoRequest;
    // Assigns the list directly instead of calling initFields; both produce
    // Collections.emptyList().
    localAlyacAttackerInfoRequest.package_ = Collections.emptyList();
  }
  
  AlyacAttackerInfo$AlyacAttackerInfoRequest(AlyacAttackerInfo$AlyacAttackerInfoRequest$Builder paramBuilder)
  {
    super(paramBuilder);
  }
  
  private AlyacAttackerInfo$AlyacAttackerInfoRequest(boolean paramBoolean) {}
  
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest getDefaultInstance()
  {
    return defaultInstance;
  }
  
  private void initFields()
  {
    this.package_ = Collections.emptyList();
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest$Builder newBuilder()
  {
    return AlyacAttackerInfo$AlyacAttackerInfoRequest$Builder.create();
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest$Builder newBuilder(AlyacAttackerInfo$AlyacAttackerInfoRequest paramAlyacAttackerInfoRequest)
  {
    return newBuilder().mergeFrom(paramAlyacAttackerInfoRequest);
  }
  
  /**
   * Returns null when mergeDelimitedFrom reports false, so callers must test for null.
   */
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest parseDelimitedFrom(InputStream paramInputStream)
    throws IOException
  {
    AlyacAttackerInfo$AlyacAttackerInfoRequest$Builder localBuilder = newBuilder();
    if (localBuilder.mergeDelimitedFrom(paramInputStream)) {
      return localBuilder.buildParsed();
    }
    return null;
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest parseDelimitedFrom(InputStream paramInputStream, i paramExtensionRegistryLite)
    throws IOException
  {
    AlyacAttackerInfo$AlyacAttackerInfoRequest$Builder localBuilder = newBuilder();
    if (localBuilder.mergeDelimitedFrom(paramInputStream, paramExtensionRegistryLite)) {
      return localBuilder.buildParsed();
    }
    return null;
  }
  
  /**
   * Each parseFrom overload merges its input into a fresh builder and finishes with buildParsed.
   */
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest parseFrom(d_2 paramByteString)
    throws s
  {
    return newBuilder().mergeFrom(paramByteString).buildParsed();
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest parseFrom(d_2 paramByteString, i paramExtensionRegistryLite)
    throws s
  {
    return newBuilder().mergeFrom(paramByteString, paramExtensionRegistryLite).buildParsed();
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest parseFrom(f paramCodedInputStream)
    throws IOException
  {
    return newBuilder().mergeFrom(paramCodedInputStream).buildParsed();
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest parseFrom(f paramCodedInputStream, i paramExtensionRegistryLite)
    throws IOException
  {
    return newBuilder().mergeFrom(paramCodedInputStream, paramExtensionRegistryLite).buildParsed();
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest parseFrom(InputStream paramInputStream)
    throws IOException
  {
    return newBuilder().mergeFrom(paramInputStream).buildParsed();
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest parseFrom(InputStream paramInputStream, i paramExtensionRegistryLite)
    throws IOException
  {
    return newBuilder().mergeFrom(paramInputStream, paramExtensionRegistryLite).buildParsed();
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest parseFrom(byte[] paramArrayOfByte)
    throws s
  {
    return newBuilder().mergeFrom(paramArrayOfByte).buildParsed();
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest parseFrom(byte[] paramArrayOfByte, i paramExtensionRegistryLite)
    throws s
  {
    return newBuilder().mergeFrom(paramArrayOfByte, paramExtensionRegistryLite).buildParsed();
  }
  
  public final AlyacAttackerInfo$AlyacAttackerInfoRequest getDefaultInstanceForType()
  {
    return defaultInstance;
  }
  
  @Override
  public final AlyacAttackerInfo$AlyacAttackerInfoRequest$Package getPackage(int paramInt)
  {
    return this.package_.get(paramInt);
  }
  
  @Override
  public final int getPackageCount()
  {
    return this.package_.size();
  }
  
  @Override
  public final List<AlyacAttackerInfo$AlyacAttackerInfoRequest$Package> getPackageList()
  {
    return this.package_;
  }
  
  /**
   * Returns the same element as getPackage, typed as the read-only interface; the cast holds
   * because Package implements that interface.
   */
  public final AlyacAttackerInfo$AlyacAttackerInfoRequest$PackageOrBuilder getPackageOrBuilder(int paramInt)
  {
    return (AlyacAttackerInfo$AlyacAttackerInfoRequest$PackageOrBuilder)this.package_.get(paramInt);
  }
  
  public final List<? extends AlyacAttackerInfo$AlyacAttackerInfoRequest$PackageOrBuilder> getPackageOrBuilderList()
  {
    return this.package_;
  }
  
  /**
   * Adds g.b(1, entry) for each entry in list order and caches the sum. An empty list gives 0, so
   * an empty request measures zero bytes.
   */
  @Override
  public final int getSerializedSize()
  {
    int i = this.memoizedSerializedSize;
    if (i != -1) {
      return i;
    }
    i = 0;
    int j = 0;
    while (i < this.package_.size())
    {
      j += g.b(1, this.package_.get(i));
      i += 1;
    }
    this.memoizedSerializedSize = j;
    return j;
  }
  
  /**
   * No field is checked, so the first call stores 1 and every call returns true.
   */
  public final boolean isInitialized()
  {
    byte b2 = this.memoizedIsInitialized;
    if (b2 != -1)
    {
      if (b2 == 1) {
        return true;
      }
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  public final AlyacAttackerInfo$AlyacAttackerInfoRequest$Builder newBuilderForType()
  {
    return newBuilder();
  }
  
  public final AlyacAttackerInfo$AlyacAttackerInfoRequest$Builder toBuilder()
  {
    return newBuilder(this);
  }
  
  @Override
  protected final Object writeReplace()
    throws ObjectStreamException
  {
    return super.writeReplace();
  }
  
  /**
   * getSerializedSize runs first so the cached size is filled in before writing. Each entry is
   * then written under field 1 in list order, and an empty list writes nothing.
   */
  @Override
  public final void writeTo(g paramCodedOutputStream)
    throws IOException
  {
    getSerializedSize();
    int i = 0;
    while (i < this.package_.size())
    {
      paramCodedOutputStream.writeMessage(1, this.package_.get(i));
      i += 1;
    }
  }
}
