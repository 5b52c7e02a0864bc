package app.activation;

import com.google.protobuf.MessageLite;

/**
 * Read-only view shared by ActivationRequest and its builder. Each has-method reports whether the
 * field was set explicitly. The matching getter still returns the field default when it was not,
 * so check presence wherever the difference matters.
 */
public interface ActivationRequestOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>RequestType Header = 1 [default = ACTIVATED_TYPE];</code>
   */
  boolean hasHeader();
  /**
   * <code>RequestType Header = 1 [default = ACTIVATED_TYPE];</code>
   */
  RequestType getHeader();

  /**
   * <code>optional string USIM = 2;</code>
   */
  boolean hasUsim();
  /**
   * <code>optional string USIM = 2;</code>
   */
  java.lang.String getUsim();
  /**
   * <code>optional string USIM = 2;</code>
   */
  com.google.protobuf.ByteString
      getUsimBytes();

  /**
   * <code>optional string LicenseKey = 3;</code>
   */
  boolean hasLicenseKey();
  /**
   * <code>optional string LicenseKey = 3;</code>
   */
  java.lang.String getLicenseKey();
  /**
   * <code>optional string LicenseKey = 3;</code>
   */
  com.google.protobuf.ByteString
      getLicenseKeyBytes();

  /**
   * <code>optional string GoogleID = 4;</code>
   */
  boolean hasGoogleID();
  /**
   * <code>optional string GoogleID = 4;</code>
   */
  java.lang.String getGoogleID();
  /**
   * <code>optional string GoogleID = 4;</code>
   */
  com.google.protobuf.ByteString
      getGoogleIDBytes();

  /**
   * <code>optional bytes Body = 5;</code>
   */
  boolean hasBody();
  /**
   * <code>optional bytes Body = 5;</code>
   */
  com.google.protobuf.ByteString getBody();

  /**
   * <code>optional AlyacProductType ProductType = 6;</code>
   */
  boolean hasProductType();
  /**
   * <code>optional AlyacProductType ProductType = 6;</code>
   */
  AlyacProductType getProductType();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
