/*
 * Protobuf response message with one optional string, result, under field number 1, whose presence
 * is marked by bit 0x1 of bitField0_. result_ holds either a String or a d_2 value. getResult
 * turns the bytes into a String and getResultBytes turns a String into a d_2, and each stores the
 * converted form back into the field. Instances come from the Builder, either directly or through
 * the static parse methods, and writeTo calls getSerializedSize before writing.
 */
package com.dorvira.mobile.app.protobuf;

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

public final class AlyacAttackerInfo$AlyacAttackerInfoResponse
  extends k
  implements AlyacAttackerInfo$AlyacAttackerInfoResponseOrBuilder
{
  public static final int RESULT_FIELD_NUMBER = 1;
  private static final long serialVersionUID = 0L;
  /**
   * Shared instance whose result is empty and unset, returned by getDefaultInstance and
   * getDefaultInstanceForType.
   */
  private static final AlyacAttackerInfo$AlyacAttackerInfoResponse defaultInstance;
  /**
   * Only bit 0x1 is read, and it marks result as set.
   */
  int bitField0_;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  /**
   * Holds a String or a d_2 value, so code that reads it directly must handle both forms.
   */
  Object result_;
  
  static
  {
    AlyacAttackerInfo$AlyacAttackerInfoResponse localAlyacAttackerInfoResponse = new AlyacAttackerInfo$AlyacAttackerInfoResponse(true);
    defaultInstance = localAlyacAttackerInfoResponse;
    // The default instance gets an empty result but no presence bit, so hasResult returns false
    // for it.
    localAlyacAttackerInfoResponse.result_ = "";
  }
  
  AlyacAttackerInfo$AlyacAttackerInfoResponse(AlyacAttackerInfo$AlyacAttackerInfoResponse$Builder paramBuilder)
  {
    super(paramBuilder);
  }
  
  private AlyacAttackerInfo$AlyacAttackerInfoResponse(boolean paramBoolean) {}
  
  public static AlyacAttackerInfo$AlyacAttackerInfoResponse getDefaultInstance()
  {
    return defaultInstance;
  }
  
  // Replaces the stored string with its UTF-8 bytes so later calls reuse them.
  private d_2 getResultBytes()
  {
    Object localObject = this.result_;
    if ((localObject instanceof String))
    {
      localObject = d_2.a((String)localObject);
      this.result_ = localObject;
      return (d_2)localObject;
    }
    return (d_2)localObject;
  }
  
  private void initFields()
  {
    this.result_ = "";
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoResponse$Builder newBuilder()
  {
    return AlyacAttackerInfo$AlyacAttackerInfoResponse$Builder.create();
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoResponse$Builder newBuilder(AlyacAttackerInfo$AlyacAttackerInfoResponse paramAlyacAttackerInfoResponse)
  {
    return newBuilder().mergeFrom(paramAlyacAttackerInfoResponse);
  }
  
  /**
   * Returns null when mergeDelimitedFrom reports false, so callers must test for null.
   */
  public static AlyacAttackerInfo$AlyacAttackerInfoResponse parseDelimitedFrom(InputStream paramInputStream)
    throws IOException
  {
    AlyacAttackerInfo$AlyacAttackerInfoResponse$Builder localBuilder = newBuilder();
    if (localBuilder.mergeDelimitedFrom(paramInputStream)) {
      return localBuilder.buildParsed();
    }
    return null;
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoResponse parseDelimitedFrom(InputStream paramInputStream, i paramExtensionRegistryLite)
    throws IOException
  {
    AlyacAttackerInfo$AlyacAttackerInfoResponse$Builder localBuilder = newBuilder();
    if (localBuilder.mergeDelimitedFrom(paramInputStream, paramExtensionRegistryLite)) {
      return localBuilder.buildParsed();
    }
    return null;
  }
  
  /**
   * Each parseFrom overload merges its input into a fresh builder and finishes with buildParsed.
   */
  public static AlyacAttackerInfo$AlyacAttackerInfoResponse parseFrom(d_2 paramByteString)
    throws s
  {
    return newBuilder().mergeFrom(paramByteString).buildParsed();
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoResponse parseFrom(d_2 paramByteString, i paramExtensionRegistryLite)
    throws s
  {
    return newBuilder().mergeFrom(paramByteString, paramExtensionRegistryLite).buildParsed();
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoResponse parseFrom(f paramCodedInputStream)
    throws IOException
  {
    return newBuilder().mergeFrom(paramCodedInputStream).buildParsed();
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoResponse parseFrom(f paramCodedInputStream, i paramExtensionRegistryLite)
    throws IOException
  {
    return newBuilder().mergeFrom(paramCodedInputStream, paramExtensionRegistryLite).buildParsed();
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoResponse parseFrom(InputStream paramInputStream)
    throws IOException
  {
    return newBuilder().mergeFrom(paramInputStream).buildParsed();
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoResponse parseFrom(InputStream paramInputStream, i paramExtensionRegistryLite)
    throws IOException
  {
    return newBuilder().mergeFrom(paramInputStream, paramExtensionRegistryLite).buildParsed();
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoResponse parseFrom(byte[] paramArrayOfByte)
    throws s
  {
    return newBuilder().mergeFrom(paramArrayOfByte).buildParsed();
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoResponse parseFrom(byte[] paramArrayOfByte, i paramExtensionRegistryLite)
    throws s
  {
    return newBuilder().mergeFrom(paramArrayOfByte, paramExtensionRegistryLite).buildParsed();
  }
  
  public final AlyacAttackerInfo$AlyacAttackerInfoResponse getDefaultInstanceForType()
  {
    return defaultInstance;
  }
  
  // Decodes the bytes and keeps the string only if they were valid UTF-8.
  @Override
  public final String getResult()
  {
    Object localObject = this.result_;
    if ((localObject instanceof String)) {
      return (String)localObject;
    }
    localObject = (d_2)localObject;
    String str = ((d_2)localObject).b();
    if (p.a((d_2)localObject)) {
      this.result_ = str;
    }
    return str;
  }
  
  /**
   * Counts result only when bit 0x1 is set. With that bit clear the total is 0 and writeTo writes
   * nothing, so an unset response takes zero bytes. The total is cached and never reset.
   */
  @Override
  public final int getSerializedSize()
  {
    int i = this.memoizedSerializedSize;
    if (i != -1) {
      return i;
    }
    i = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      i = 0 + g.b(1, getResultBytes());
    }
    this.memoizedSerializedSize = i;
    return i;
  }
  
  /**
   * getResult still returns a string when this is false, such as the empty string of the default
   * instance.
   */
  @Override
  public final boolean hasResult()
  {
    return (this.bitField0_ & 0x1) == 1;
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
  
  public final AlyacAttackerInfo$AlyacAttackerInfoResponse$Builder newBuilderForType()
  {
    return newBuilder();
  }
  
  public final AlyacAttackerInfo$AlyacAttackerInfoResponse$Builder toBuilder()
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
   * Runs getSerializedSize first so the cached size exists, then writes result as field 1 only if
   * bit 0x1 is set; that write leaves result_ in its d_2 form.
   */
  @Override
  public final void writeTo(g paramCodedOutputStream)
    throws IOException
  {
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      paramCodedOutputStream.writeBytes(1, getResultBytes());
    }
  }
}
