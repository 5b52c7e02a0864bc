package app.telemetry;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by SelvezaReport and its builder, so callers can read either one the same
 * way.
 */
public interface SelvezaReportOrBuilder extends
    MessageLiteOrBuilder {
  
  boolean hasSmsContent();
  
  String getSmsContent();
  
  ByteString
      getSmsContentBytes();

  
  boolean hasRealTo();
  
  String getRealTo();
  
  ByteString
      getRealToBytes();

  
  boolean hasLabelTo();
  
  String getLabelTo();
  
  ByteString
      getLabelToBytes();

  
  boolean hasUrl();
  
  String getUrl();
  
  ByteString
      getUrlBytes();
  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
