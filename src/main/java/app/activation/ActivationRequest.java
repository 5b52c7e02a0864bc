package app.activation;

import com.google.protobuf.Parser;

public  final class ActivationRequest extends
    com.google.protobuf.GeneratedMessageLite<
        ActivationRequest, ActivationRequestBuilder> implements
    ActivationRequestOrBuilder {
  public ActivationRequest() {
    header_ = 1;
    usim_ = "";
    licenseKey_ = "";
    googleID_ = "";
    body_ = com.google.protobuf.ByteString.EMPTY;
    productType_ = 1;
  }
  private int bitField0_;
  private byte memoizedIsInitialized = 2;
  public static final int HEADER_FIELD_NUMBER = 1;
  private int header_;
  /**
   * <code>RequestType Header = 1 [default = ACTIVATED_TYPE];</code>
   */
  @Override
  public boolean hasHeader() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>RequestType Header = 1 [default = ACTIVATED_TYPE];</code>
   */
  @Override
  public RequestType getHeader() {
    RequestType result = RequestType.forNumber(header_);
    return result == null ? RequestType.ACTIVATED_TYPE : result;
  }
  /**
   * <code>RequestType Header = 1 [default = ACTIVATED_TYPE];</code>
   */
  public static void setHeader(ActivationRequest request, RequestType value) {
    request.header_ = value.getNumber();
    request.bitField0_ |= 0x00000001;
  }
  /**
   * <code>RequestType Header = 1 [default = ACTIVATED_TYPE];</code>
   */
  public static void clearHeader(ActivationRequest request) {
    request.bitField0_ = (request.bitField0_ & ~0x00000001);
    request.header_ = RequestType.ACTIVATED_TYPE.getNumber();
  }

  public static final int USIM_FIELD_NUMBER = 2;
  private java.lang.String usim_;
  /**
   * <code>optional string USIM = 2;</code>
   */
  @Override
  public boolean hasUsim() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * <code>optional string USIM = 2;</code>
   */
  @Override
  public java.lang.String getUsim() {
    return usim_;
  }
  /**
   * <code>optional string USIM = 2;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getUsimBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(usim_);
  }
  /**
   * <code>optional string USIM = 2;</code>
   */
  public static void setUsim(
      ActivationRequest request, java.lang.String value) {
    value.getClass();
  request.bitField0_ |= 0x00000002;
    request.usim_ = value;
  }
  /**
   * <code>optional string USIM = 2;</code>
   */
  public static void clearUsim(ActivationRequest request) {
    request.bitField0_ = (request.bitField0_ & ~0x00000002);
    request.usim_ = getDefaultInstance().getUsim();
  }
  /**
   * <code>optional string USIM = 2;</code>
   */
  public static void setUsimBytes(
      ActivationRequest request, com.google.protobuf.ByteString value) {
    request.usim_ = value.toStringUtf8();
    request.bitField0_ |= 0x00000002;
  }

  public static final int LICENSEKEY_FIELD_NUMBER = 3;
  private java.lang.String licenseKey_;
  /**
   * <code>optional string LicenseKey = 3;</code>
   */
  @Override
  public boolean hasLicenseKey() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * <code>optional string LicenseKey = 3;</code>
   */
  @Override
  public java.lang.String getLicenseKey() {
    return licenseKey_;
  }
  /**
   * <code>optional string LicenseKey = 3;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getLicenseKeyBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(licenseKey_);
  }
  /**
   * <code>optional string LicenseKey = 3;</code>
   */
  public static void setLicenseKey(
      ActivationRequest request, java.lang.String value) {
    value.getClass();
  request.bitField0_ |= 0x00000004;
    request.licenseKey_ = value;
  }
  /**
   * <code>optional string LicenseKey = 3;</code>
   */
  public static void clearLicenseKey(ActivationRequest request) {
    request.bitField0_ = (request.bitField0_ & ~0x00000004);
    request.licenseKey_ = getDefaultInstance().getLicenseKey();
  }
  /**
   * <code>optional string LicenseKey = 3;</code>
   */
  public static void setLicenseKeyBytes(
      ActivationRequest request, com.google.protobuf.ByteString value) {
    request.licenseKey_ = value.toStringUtf8();
    request.bitField0_ |= 0x00000004;
  }

  public static final int GOOGLEID_FIELD_NUMBER = 4;
  private java.lang.String googleID_;
  /**
   * <code>optional string GoogleID = 4;</code>
   */
  @Override
  public boolean hasGoogleID() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  /**
   * <code>optional string GoogleID = 4;</code>
   */
  @Override
  public java.lang.String getGoogleID() {
    return googleID_;
  }
  /**
   * <code>optional string GoogleID = 4;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getGoogleIDBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(googleID_);
  }
  /**
   * <code>optional string GoogleID = 4;</code>
   */
  public static void setGoogleID(
      ActivationRequest request, java.lang.String value) {
    value.getClass();
  request.bitField0_ |= 0x00000008;
    request.googleID_ = value;
  }
  /**
   * <code>optional string GoogleID = 4;</code>
   */
  public static void clearGoogleID(ActivationRequest request) {
    request.bitField0_ = (request.bitField0_ & ~0x00000008);
    request.googleID_ = getDefaultInstance().getGoogleID();
  }
  /**
   * <code>optional string GoogleID = 4;</code>
   */
  public static void setGoogleIDBytes(
      ActivationRequest request, com.google.protobuf.ByteString value) {
    request.googleID_ = value.toStringUtf8();
    request.bitField0_ |= 0x00000008;
  }

  public static final int BODY_FIELD_NUMBER = 5;
  private com.google.protobuf.ByteString body_;
  /**
   * <code>optional bytes Body = 5;</code>
   */
  @Override
  public boolean hasBody() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  /**
   * <code>optional bytes Body = 5;</code>
   */
  @Override
  public com.google.protobuf.ByteString getBody() {
    return body_;
  }
  /**
   * <code>optional bytes Body = 5;</code>
   */
  public static void setBody(ActivationRequest request, com.google.protobuf.ByteString value) {
    value.getClass();
  request.bitField0_ |= 0x00000010;
    request.body_ = value;
  }
  /**
   * <code>optional bytes Body = 5;</code>
   */
  public static void clearBody(ActivationRequest request) {
    request.bitField0_ = (request.bitField0_ & ~0x00000010);
    request.body_ = getDefaultInstance().getBody();
  }

  public static final int PRODUCTTYPE_FIELD_NUMBER = 6;
  private int productType_;
  /**
   * <code>optional AlyacProductType ProductType = 6;</code>
   */
  @Override
  public boolean hasProductType() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  /**
   * <code>optional AlyacProductType ProductType = 6;</code>
   */
  @Override
  public AlyacProductType getProductType() {
    AlyacProductType result = AlyacProductType.forNumber(productType_);
    return result == null ? AlyacProductType.ALYAC_ANDROID_PUBLIC : result;
  }
  /**
   * <code>optional AlyacProductType ProductType = 6;</code>
   */
  public static void setProductType(ActivationRequest request, AlyacProductType value) {
    request.productType_ = value.getNumber();
    request.bitField0_ |= 0x00000020;
  }
  /**
   * <code>optional AlyacProductType ProductType = 6;</code>
   */
  public static void clearProductType(ActivationRequest request) {
    request.bitField0_ = (request.bitField0_ & ~0x00000020);
    request.productType_ = AlyacProductType.ALYAC_ANDROID_PUBLIC.getNumber();
  }

  public static ActivationRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ActivationRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ActivationRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ActivationRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ActivationRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ActivationRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ActivationRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ActivationRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ActivationRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ActivationRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ActivationRequest parseFrom(java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ActivationRequest parseFrom(
     java.nio.ByteBuffer data,
     com.google.protobuf.ExtensionRegistryLite extensionRegistry)
     throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ActivationRequestBuilder newBuilder() {
    return (ActivationRequestBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static ActivationRequestBuilder newBuilder(ActivationRequest prototype) {
    return (ActivationRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ActivationRequest();
      }
      case NEW_BUILDER: {
        return new ActivationRequestBuilder(defaultInstance());
      }
      case BUILD_MESSAGE_INFO: {
        // Field names and enum verifiers in the order the encoded layout below refers to them.
        Object[] objects = {"bitField0_", "header_", RequestType.internalGetVerifier(), "usim_", "licenseKey_",
            "googleID_", "body_", "productType_", AlyacProductType.internalGetVerifier()};
        return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
            "\u0001\u0006\0\u0001\u0001\u0006\u0006\0\0\u0001\u0001\u150c\0\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u1008\u0003\u0005\u100a\u0004\u0006\u100c\u0005",
            objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (ActivationRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<ActivationRequest>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return memoizedIsInitialized;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final ActivationRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ActivationRequest();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ActivationRequest.class, DEFAULT_INSTANCE);
  }

  public static ActivationRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ActivationRequest defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser PARSER;

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
