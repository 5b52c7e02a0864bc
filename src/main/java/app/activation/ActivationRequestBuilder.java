package app.activation;

/**
 * Mutable wrapper around one ActivationRequest instance. The has- and get-methods read that
 * instance directly, and every setter and clearer goes through the static helpers on
 * ActivationRequest.
 */
public  final class ActivationRequestBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<
      ActivationRequest, ActivationRequestBuilder>
    implements
    ActivationRequestOrBuilder {
  // Construct using app.activation.ActivationRequest.newBuilder()
  public ActivationRequestBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    // The cast assumes the default instance passed in is an ActivationRequest; any other message
    // type throws ClassCastException here.
    super((ActivationRequest) defaultInstance);
  }


  /**
   * <code>RequestType Header = 1 [default = ACTIVATED_TYPE];</code>
   */
  @Override
  public boolean hasHeader() {
    return instance.hasHeader();
  }
  /**
   * <code>RequestType Header = 1 [default = ACTIVATED_TYPE];</code>
   */
  @Override
  public RequestType getHeader() {
    return instance.getHeader();
  }
  /**
   * <code>RequestType Header = 1 [default = ACTIVATED_TYPE];</code>
   */
  public ActivationRequestBuilder setHeader(RequestType value) {
    // copyOnWrite runs before every mutation so that a message already built from this builder is
    // not changed by later calls.
    copyOnWrite();
    // A null value throws NullPointerException from getNumber before the presence bit is set.
    ActivationRequest.setHeader(instance, value);
    return this;
  }
  /**
   * <code>RequestType Header = 1 [default = ACTIVATED_TYPE];</code>
   */
  public ActivationRequestBuilder clearHeader() {
    copyOnWrite();
    // Clearing drops the presence bit and stores ACTIVATED_TYPE again, so hasHeader turns false
    // while getHeader still returns ACTIVATED_TYPE.
    ActivationRequest.clearHeader(instance);
    return this;
  }

  /**
   * <code>optional string USIM = 2;</code>
   */
  @Override
  public boolean hasUsim() {
    return instance.hasUsim();
  }
  /**
   * <code>optional string USIM = 2;</code>
   */
  @Override
  public  java.lang.String getUsim() {
    return instance.getUsim();
  }
  /**
   * <code>optional string USIM = 2;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getUsimBytes() {
    return instance.getUsimBytes();
  }
  /**
   * <code>optional string USIM = 2;</code>
   */
  public ActivationRequestBuilder setUsim(
      java.lang.String value) {
    copyOnWrite();
    // A null string throws NullPointerException before anything is stored or marked present.
    ActivationRequest.setUsim(instance, value);
    return this;
  }
  /**
   * <code>optional string USIM = 2;</code>
   */
  public ActivationRequestBuilder clearUsim() {
    copyOnWrite();
    ActivationRequest.clearUsim(instance);
    return this;
  }
  /**
   * <code>optional string USIM = 2;</code>
   */
  public ActivationRequestBuilder setUsimBytes(
      com.google.protobuf.ByteString value) {
    copyOnWrite();
    // The bytes are decoded as UTF-8 with no validation, so malformed sequences are replaced
    // rather than rejected.
    ActivationRequest.setUsimBytes(instance, value);
    return this;
  }

  /**
   * <code>optional string LicenseKey = 3;</code>
   */
  @Override
  public boolean hasLicenseKey() {
    return instance.hasLicenseKey();
  }
  /**
   * <code>optional string LicenseKey = 3;</code>
   */
  @Override
  public  java.lang.String getLicenseKey() {
    return instance.getLicenseKey();
  }
  /**
   * <code>optional string LicenseKey = 3;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getLicenseKeyBytes() {
    return instance.getLicenseKeyBytes();
  }
  /**
   * <code>optional string LicenseKey = 3;</code>
   */
  public ActivationRequestBuilder setLicenseKey(
      java.lang.String value) {
    copyOnWrite();
    ActivationRequest.setLicenseKey(instance, value);
    return this;
  }
  /**
   * <code>optional string LicenseKey = 3;</code>
   */
  public ActivationRequestBuilder clearLicenseKey() {
    copyOnWrite();
    // Restores the default instance's value and clears presence, so hasLicenseKey becomes false.
    ActivationRequest.clearLicenseKey(instance);
    return this;
  }
  /**
   * <code>optional string LicenseKey = 3;</code>
   */
  public ActivationRequestBuilder setLicenseKeyBytes(
      com.google.protobuf.ByteString value) {
    copyOnWrite();
    ActivationRequest.setLicenseKeyBytes(instance, value);
    return this;
  }

  /**
   * <code>optional string GoogleID = 4;</code>
   */
  @Override
  public boolean hasGoogleID() {
    return instance.hasGoogleID();
  }
  /**
   * <code>optional string GoogleID = 4;</code>
   */
  @Override
  public  java.lang.String getGoogleID() {
    return instance.getGoogleID();
  }
  /**
   * <code>optional string GoogleID = 4;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getGoogleIDBytes() {
    return instance.getGoogleIDBytes();
  }
  /**
   * <code>optional string GoogleID = 4;</code>
   */
  public ActivationRequestBuilder setGoogleID(
      java.lang.String value) {
    copyOnWrite();
    ActivationRequest.setGoogleID(instance, value);
    return this;
  }
  /**
   * <code>optional string GoogleID = 4;</code>
   */
  public ActivationRequestBuilder clearGoogleID() {
    copyOnWrite();
    ActivationRequest.clearGoogleID(instance);
    return this;
  }
  /**
   * <code>optional string GoogleID = 4;</code>
   */
  public ActivationRequestBuilder setGoogleIDBytes(
      com.google.protobuf.ByteString value) {
    copyOnWrite();
    ActivationRequest.setGoogleIDBytes(instance, value);
    return this;
  }

  /**
   * <code>optional bytes Body = 5;</code>
   */
  @Override
  public boolean hasBody() {
    return instance.hasBody();
  }
  /**
   * <code>optional bytes Body = 5;</code>
   */
  @Override
  public com.google.protobuf.ByteString getBody() {
    return instance.getBody();
  }
  /**
   * <code>optional bytes Body = 5;</code>
   */
  public ActivationRequestBuilder setBody(com.google.protobuf.ByteString value) {
    copyOnWrite();
    // A null ByteString throws NullPointerException. An empty one is still stored and makes
    // hasBody true.
    ActivationRequest.setBody(instance, value);
    return this;
  }
  /**
   * <code>optional bytes Body = 5;</code>
   */
  public ActivationRequestBuilder clearBody() {
    copyOnWrite();
    ActivationRequest.clearBody(instance);
    return this;
  }

  /**
   * <code>optional AlyacProductType ProductType = 6;</code>
   */
  @Override
  public boolean hasProductType() {
    return instance.hasProductType();
  }
  /**
   * <code>optional AlyacProductType ProductType = 6;</code>
   */
  @Override
  public AlyacProductType getProductType() {
    return instance.getProductType();
  }
  /**
   * <code>optional AlyacProductType ProductType = 6;</code>
   */
  public ActivationRequestBuilder setProductType(AlyacProductType value) {
    copyOnWrite();
    // Only the number is stored. getProductType maps any stored number it does not know back to
    // ALYAC_ANDROID_PUBLIC.
    ActivationRequest.setProductType(instance, value);
    return this;
  }
  /**
   * <code>optional AlyacProductType ProductType = 6;</code>
   */
  public ActivationRequestBuilder clearProductType() {
    copyOnWrite();
    ActivationRequest.clearProductType(instance);
    return this;
  }
}
