/*
 * Represents one package entry of the request as a protobuf message. It has four optional string
 * fields numbered 1 to 4, whose presence is tracked in bitField0_, and three repeated string lists
 * numbered 5 to 7. Instances come from the Builder, either through newBuilder or through the
 * static parse methods, which merge input into a fresh builder and call buildParsed. Each optional
 * string field holds either a String or a d_2 value, and the public getters and the private byte
 * getters swap one form for the other on demand. getSerializedSize caches its total, and writeTo
 * calls it before writing the fields in field-number order.
 */
package com.dorvira.mobile.app.protobuf;

import com.google.b.d_2;
import com.google.b.f;
import com.google.b.g;
import com.google.b.i;
import com.google.b.k;
import com.google.b.p;
import com.google.b.s;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.List;

public final class AlyacAttackerInfo$AlyacAttackerInfoRequest$Package
  extends k
  implements AlyacAttackerInfo$AlyacAttackerInfoRequest$PackageOrBuilder
{
  /**
   * Field numbers used as tags by getSerializedSize and writeTo: the optional strings take 1 to 4
   * and the repeated lists take 5 to 7.
   */
  public static final int ACTIVITY_FIELD_NUMBER = 5;
  public static final int DEX_FIELD_NUMBER = 2;
  public static final int PACKAGENAME_FIELD_NUMBER = 3;
  public static final int RECEIVER_FIELD_NUMBER = 7;
  public static final int SERVICE_FIELD_NUMBER = 6;
  public static final int SHA256FORKEY_FIELD_NUMBER = 1;
  public static final int VERSION_FIELD_NUMBER = 4;
  private static final long serialVersionUID = 0L;
  /**
   * Shared empty instance built in the static block and returned by both getDefaultInstance and
   * getDefaultInstanceForType.
   */
  private static final AlyacAttackerInfo$AlyacAttackerInfoRequest$Package defaultInstance;
  /**
   * Repeated lists have no presence bit; an empty list counts as absent, and writeTo writes
   * nothing for it.
   */
  LazyStringList activity_;
  /**
   * Presence bits for the optional strings: 0x1 is sha256ForKey, 0x2 is dex, 0x4 is packageName
   * and 0x8 is version.
   */
  int bitField0_;
  /**
   * Holds either a String or a d_2 value, and getDex and getDexBytes replace one form with the
   * other, so code that reads this field directly must handle both forms.
   */
  Object dex_;
  /**
   * -1 means not yet checked; isInitialized is the only code that writes it, and it stores 1.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * -1 means not yet computed. The cached total is never reset, so it stays correct only while the
   * fields keep the values they had when they were first measured.
   */
  private int memoizedSerializedSize = -1;
  Object packageName_;
  LazyStringList receiver_;
  LazyStringList service_;
  Object sha256ForKey_;
  Object version_;
  
  static
  {
    // The private boolean constructor bypasses the builder, so initFields is called here to give
    // the default instance empty strings and empty lists, with no presence bits set.
    AlyacAttackerInfo$AlyacAttackerInfoRequest$Package localPackage = new AlyacAttackerInfo$AlyacAttackerInfoRequest$Package(true);
    defaultInstance = localPackage;
    localPackage.initFields();
  }
  
  /**
   * Only hands the builder to the superclass; this constructor sets none of this class's own
   * fields.
   */
  AlyacAttackerInfo$AlyacAttackerInfoRequest$Package(AlyacAttackerInfo$AlyacAttackerInfoRequest$Package$Builder paramBuilder)
  {
    super(paramBuilder);
  }
  
  private AlyacAttackerInfo$AlyacAttackerInfoRequest$Package(boolean paramBoolean) {}
  
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest$Package getDefaultInstance()
  {
    return defaultInstance;
  }
  
  // Replaces the stored string with its UTF-8 bytes so later calls reuse them.
  private d_2 getDexBytes()
  {
    Object localObject = this.dex_;
    if ((localObject instanceof String))
    {
      localObject = d_2.a((String)localObject);
      this.dex_ = localObject;
      return (d_2)localObject;
    }
    return (d_2)localObject;
  }
  
  /**
   * Does the same String-to-d_2 swap as getDexBytes, on packageName_, for getSerializedSize and
   * writeTo.
   */
  private d_2 getPackageNameBytes()
  {
    Object localObject = this.packageName_;
    if ((localObject instanceof String))
    {
      localObject = d_2.a((String)localObject);
      this.packageName_ = localObject;
      return (d_2)localObject;
    }
    return (d_2)localObject;
  }
  
  /**
   * Does the same swap for sha256ForKey_, so field 1 is sized and written from the d_2 form.
   */
  private d_2 getSha256ForKeyBytes()
  {
    Object localObject = this.sha256ForKey_;
    if ((localObject instanceof String))
    {
      localObject = d_2.a((String)localObject);
      this.sha256ForKey_ = localObject;
      return (d_2)localObject;
    }
    return (d_2)localObject;
  }
  
  /**
   * Does the same swap for version_, which is field 4.
   */
  private d_2 getVersionBytes()
  {
    Object localObject = this.version_;
    if ((localObject instanceof String))
    {
      localObject = d_2.a((String)localObject);
      this.version_ = localObject;
      return (d_2)localObject;
    }
    return (d_2)localObject;
  }
  
  /**
   * Empty strings and LazyStringArrayList.EMPTY make every getter return an empty value;
   * bitField0_ is left at 0, so no has-method reports a field as set.
   */
  private void initFields()
  {
    this.sha256ForKey_ = "";
    this.dex_ = "";
    this.packageName_ = "";
    this.version_ = "";
    this.activity_ = LazyStringArrayList.EMPTY;
    this.service_ = LazyStringArrayList.EMPTY;
    this.receiver_ = LazyStringArrayList.EMPTY;
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest$Package$Builder newBuilder()
  {
    return AlyacAttackerInfo$AlyacAttackerInfoRequest$Package$Builder.create();
  }
  
  /**
   * Merges the given message into a new builder, so toBuilder starts from a copy of this
   * instance's values.
   */
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest$Package$Builder newBuilder(AlyacAttackerInfo$AlyacAttackerInfoRequest$Package paramPackage)
  {
    return newBuilder().mergeFrom(paramPackage);
  }
  
  /**
   * Returns null instead of a message when mergeDelimitedFrom reports false, so callers must check
   * the result before using it.
   */
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest$Package parseDelimitedFrom(InputStream paramInputStream)
    throws IOException
  {
    AlyacAttackerInfo$AlyacAttackerInfoRequest$Package$Builder localBuilder = newBuilder();
    if (localBuilder.mergeDelimitedFrom(paramInputStream)) {
      return localBuilder.buildParsed();
    }
    return null;
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest$Package parseDelimitedFrom(InputStream paramInputStream, i paramExtensionRegistryLite)
    throws IOException
  {
    AlyacAttackerInfo$AlyacAttackerInfoRequest$Package$Builder localBuilder = newBuilder();
    if (localBuilder.mergeDelimitedFrom(paramInputStream, paramExtensionRegistryLite)) {
      return localBuilder.buildParsed();
    }
    return null;
  }
  
  /**
   * Every parseFrom overload merges its input into a fresh builder and ends with buildParsed; the
   * overloads differ only in the input type and in whether an i argument is passed.
   */
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest$Package parseFrom(d_2 paramByteString)
    throws s
  {
    return newBuilder().mergeFrom(paramByteString).buildParsed();
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest$Package parseFrom(d_2 paramByteString, i paramExtensionRegistryLite)
    throws s
  {
    return newBuilder().mergeFrom(paramByteString, paramExtensionRegistryLite).buildParsed();
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest$Package parseFrom(f paramCodedInputStream)
    throws IOException
  {
    return newBuilder().mergeFrom(paramCodedInputStream).buildParsed();
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest$Package parseFrom(f paramCodedInputStream, i paramExtensionRegistryLite)
    throws IOException
  {
    return newBuilder().mergeFrom(paramCodedInputStream, paramExtensionRegistryLite).buildParsed();
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest$Package parseFrom(InputStream paramInputStream)
    throws IOException
  {
    return newBuilder().mergeFrom(paramInputStream).buildParsed();
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest$Package parseFrom(InputStream paramInputStream, i paramExtensionRegistryLite)
    throws IOException
  {
    return newBuilder().mergeFrom(paramInputStream, paramExtensionRegistryLite).buildParsed();
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest$Package parseFrom(byte[] paramArrayOfByte)
    throws s
  {
    return newBuilder().mergeFrom(paramArrayOfByte).buildParsed();
  }
  
  public static AlyacAttackerInfo$AlyacAttackerInfoRequest$Package parseFrom(byte[] paramArrayOfByte, i paramExtensionRegistryLite)
    throws s
  {
    return newBuilder().mergeFrom(paramArrayOfByte, paramExtensionRegistryLite).buildParsed();
  }
  
  /**
   * The index must lie from 0 to getActivityCount() minus 1.
   */
  @Override
  public final String getActivity(int paramInt)
  {
    return this.activity_.get(paramInt);
  }
  
  @Override
  public final int getActivityCount()
  {
    return this.activity_.size();
  }
  
  /**
   * Returns the stored list itself, not a copy.
   */
  @Override
  public final List<String> getActivityList()
  {
    return this.activity_;
  }
  
  public final AlyacAttackerInfo$AlyacAttackerInfoRequest$Package getDefaultInstanceForType()
  {
    return defaultInstance;
  }
  
  // Decodes the bytes and keeps the string only if they were valid UTF-8.
  @Override
  public final String getDex()
  {
    Object localObject = this.dex_;
    if ((localObject instanceof String)) {
      return (String)localObject;
    }
    localObject = (d_2)localObject;
    String str = ((d_2)localObject).b();
    if (p.a((d_2)localObject)) {
      this.dex_ = str;
    }
    return str;
  }
  
  /**
   * Uses the same decode-and-cache path as getDex, on packageName_. If the check on the bytes
   * fails, the d_2 value stays in place and every call decodes it again.
   */
  @Override
  public final String getPackageName()
  {
    Object localObject = this.packageName_;
    if ((localObject instanceof String)) {
      return (String)localObject;
    }
    localObject = (d_2)localObject;
    String str = ((d_2)localObject).b();
    if (p.a((d_2)localObject)) {
      this.packageName_ = str;
    }
    return str;
  }
  
  /**
   * The index must lie from 0 to getReceiverCount() minus 1.
   */
  @Override
  public final String getReceiver(int paramInt)
  {
    return this.receiver_.get(paramInt);
  }
  
  @Override
  public final int getReceiverCount()
  {
    return this.receiver_.size();
  }
  
  /**
   * Returns the stored list itself, not a copy.
   */
  @Override
  public final List<String> getReceiverList()
  {
    return this.receiver_;
  }
  
  /**
   * Adds the size of each optional string whose presence bit is set. For each repeated list it
   * then adds the no-tag size of every entry plus one byte per entry, because field numbers 5 to 7
   * fit in a one-byte tag. For example, two activity entries with no-tag sizes 6 and 9 add 6 + 9 +
   * 2 = 17.
   */
  @Override
  public final int getSerializedSize()
  {
    int i = this.memoizedSerializedSize;
    // Any cached value other than -1 is returned without recounting.
    if (i != -1) {
      return i;
    }
    int j;
    // Calling getSha256ForKeyBytes here also leaves sha256ForKey_ in its d_2 form, ready for
    // writeTo.
    if ((this.bitField0_ & 0x1) == 1) {
      j = g.b(1, getSha256ForKeyBytes()) + 0;
    } else {
      j = 0;
    }
    if ((this.bitField0_ & 0x2) == 2) {
      j += g.b(2, getDexBytes());
    }
    if ((this.bitField0_ & 0x4) == 4) {
      j += g.b(3, getPackageNameBytes());
    }
    if ((this.bitField0_ & 0x8) == 8) {
      j += g.b(4, getVersionBytes());
    }
    int m = 0;
    for (int n = 0; n < this.activity_.size(); n++) {
      m += g.computeBytesSizeNoTag(this.activity_.getByteString(n));
    }
    j = j + m + getActivityList().size() * 1;
    m = 0;
    for (int n = 0; n < this.service_.size(); n++) {
      m += g.computeBytesSizeNoTag(this.service_.getByteString(n));
    }
    j = getServiceList().size() * 1 + (j + m);
    m = 0;
    for (int n = 0; n < this.receiver_.size(); n++) {
      m += g.computeBytesSizeNoTag(this.receiver_.getByteString(n));
    }
    j = m + j + getReceiverList().size() * 1;
    this.memoizedSerializedSize = j;
    return j;
  }
  
  /**
   * The index must lie from 0 to getServiceCount() minus 1.
   */
  @Override
  public final String getService(int paramInt)
  {
    return this.service_.get(paramInt);
  }
  
  @Override
  public final int getServiceCount()
  {
    return this.service_.size();
  }
  
  /**
   * Returns the stored list itself, not a copy.
   */
  @Override
  public final List<String> getServiceList()
  {
    return this.service_;
  }
  
  /**
   * Uses the same decode-and-cache path as getDex, on sha256ForKey_.
   */
  @Override
  public final String getSha256ForKey()
  {
    Object localObject = this.sha256ForKey_;
    if ((localObject instanceof String)) {
      return (String)localObject;
    }
    localObject = (d_2)localObject;
    String str = ((d_2)localObject).b();
    if (p.a((d_2)localObject)) {
      this.sha256ForKey_ = str;
    }
    return str;
  }
  
  /**
   * Uses the same decode-and-cache path as getDex, on version_.
   */
  @Override
  public final String getVersion()
  {
    Object localObject = this.version_;
    if ((localObject instanceof String)) {
      return (String)localObject;
    }
    localObject = (d_2)localObject;
    String str = ((d_2)localObject).b();
    if (p.a((d_2)localObject)) {
      this.version_ = str;
    }
    return str;
  }
  
  /**
   * Reads only bit 0x2. getSerializedSize and writeTo skip dex whenever that bit is clear, even if
   * dex_ holds a non-empty value.
   */
  @Override
  public final boolean hasDex()
  {
    return (this.bitField0_ & 0x2) == 2;
  }
  
  @Override
  public final boolean hasPackageName()
  {
    return (this.bitField0_ & 0x4) == 4;
  }
  
  @Override
  public final boolean hasSha256ForKey()
  {
    return (this.bitField0_ & 0x1) == 1;
  }
  
  @Override
  public final boolean hasVersion()
  {
    return (this.bitField0_ & 0x8) == 8;
  }
  
  /**
   * No field is checked here. The first call stores 1 and returns true, and because nothing else
   * writes memoizedIsInitialized, every call returns true.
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
  
  public final AlyacAttackerInfo$AlyacAttackerInfoRequest$Package$Builder newBuilderForType()
  {
    return newBuilder();
  }
  
  /**
   * Gives a builder preloaded with this message's values; this message itself is not changed.
   */
  public final AlyacAttackerInfo$AlyacAttackerInfoRequest$Package$Builder toBuilder()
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
   * Calls getSerializedSize first so the cached size is filled in. It then writes each set
   * optional string under fields 1 to 4, followed by every list entry under fields 5, 6 and 7 in
   * list order. Unset optional fields and empty lists produce no output.
   */
  @Override
  public final void writeTo(g paramCodedOutputStream)
    throws IOException
  {
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      paramCodedOutputStream.writeBytes(1, getSha256ForKeyBytes());
    }
    if ((this.bitField0_ & 0x2) == 2) {
      paramCodedOutputStream.writeBytes(2, getDexBytes());
    }
    if ((this.bitField0_ & 0x4) == 4) {
      paramCodedOutputStream.writeBytes(3, getPackageNameBytes());
    }
    if ((this.bitField0_ & 0x8) == 8) {
      paramCodedOutputStream.writeBytes(4, getVersionBytes());
    }
    for (int i = 0; i < this.activity_.size(); i += 1) {
      paramCodedOutputStream.writeBytes(5, this.activity_.getByteString(i));
    }
    for (int i = 0; i < this.service_.size(); i += 1) {
      paramCodedOutputStream.writeBytes(6, this.service_.getByteString(i));
    }
    for (int i = 0; i < this.receiver_.size(); i += 1) {
      paramCodedOutputStream.writeBytes(7, this.receiver_.getByteString(i));
    }
  }
}
