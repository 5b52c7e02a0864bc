package app.telemetry;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SelvezaReport extends
    GeneratedMessageLite<SelvezaReport, SelvezaReportBuilder> implements SelvezaReportOrBuilder {
  
  public SelvezaReport() {
    smsContent_ = "";
    realTo_ = "";
    labelTo_ = "";
    url_ = "";
  }
  // presence bits: 1 smsContent, 2 realTo, 4 labelTo, 8 url
  private int bitField0_;
  public static final int SMSCONTENT_FIELD_NUMBER = 1;
  private String smsContent_;
  
  @Override
  public boolean hasSmsContent() {
    return ((bitField0_ & 1) != 0);
  }
  
  @Override
  public String getSmsContent() {
    return smsContent_;
  }
  
  @Override
  public ByteString
      getSmsContentBytes() {
    return ByteString.copyFromUtf8(smsContent_);
  }
  
  public static void setSmsContent(
      SelvezaReport report, String value) {
    value.getClass();
  report.bitField0_ |= 1;
    report.smsContent_ = value;
  }
  
  public static void clearSmsContent(SelvezaReport report) {
    report.bitField0_ &= ~1;
    report.smsContent_ = getDefaultInstance().getSmsContent();
  }
  
  public static void setSmsContentBytes(
      SelvezaReport report, ByteString value) {
    report.smsContent_ = value.toStringUtf8();
    report.bitField0_ |= 1;
  }

  public static final int REALTO_FIELD_NUMBER = 2;
  private String realTo_;
  
  @Override
  public boolean hasRealTo() {
    return ((bitField0_ & 2) != 0);
  }
  
  @Override
  public String getRealTo() {
    return realTo_;
  }
  
  @Override
  public ByteString
      getRealToBytes() {
    return ByteString.copyFromUtf8(realTo_);
  }
  
  public static void setRealTo(
      SelvezaReport report, String value) {
    value.getClass();
  report.bitField0_ |= 2;
    report.realTo_ = value;
  }
  
  public static void clearRealTo(SelvezaReport report) {
    report.bitField0_ &= ~2;
    report.realTo_ = getDefaultInstance().getRealTo();
  }
  
  public static void setRealToBytes(
      SelvezaReport report, ByteString value) {
    report.realTo_ = value.toStringUtf8();
    report.bitField0_ |= 2;
  }

  public static final int LABELTO_FIELD_NUMBER = 3;
  private String labelTo_;
  
  @Override
  public boolean hasLabelTo() {
    return ((bitField0_ & 4) != 0);
  }
  
  @Override
  public String getLabelTo() {
    return labelTo_;
  }
  
  @Override
  public ByteString
      getLabelToBytes() {
    return ByteString.copyFromUtf8(labelTo_);
  }
  
  public static void setLabelTo(
      SelvezaReport report, String value) {
    value.getClass();
  report.bitField0_ |= 4;
    report.labelTo_ = value;
  }
  
  public static void clearLabelTo(SelvezaReport report) {
    report.bitField0_ &= ~4;
    report.labelTo_ = getDefaultInstance().getLabelTo();
  }
  
  public static void setLabelToBytes(
      SelvezaReport report, ByteString value) {
    report.labelTo_ = value.toStringUtf8();
    report.bitField0_ |= 4;
  }

  public static final int URL_FIELD_NUMBER = 4;
  private String url_;
  
  @Override
  public boolean hasUrl() {
    return ((bitField0_ & 8) != 0);
  }
  
  @Override
  public String getUrl() {
    return url_;
  }
  
  @Override
  public ByteString
      getUrlBytes() {
    return ByteString.copyFromUtf8(url_);
  }
  
  public static void setUrl(
      SelvezaReport report, String value) {
    value.getClass();
  report.bitField0_ |= 8;
    report.url_ = value;
  }
  
  public static void clearUrl(SelvezaReport report) {
    report.bitField0_ &= ~8;
    report.url_ = getDefaultInstance().getUrl();
  }
  
  public static void setUrlBytes(
      SelvezaReport report, ByteString value) {
    report.url_ = value.toStringUtf8();
    report.bitField0_ |= 8;
  }

  public static SelvezaReport parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SelvezaReport parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SelvezaReport parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SelvezaReport parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SelvezaReport parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SelvezaReport parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SelvezaReport parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SelvezaReport parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SelvezaReport parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SelvezaReport parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SelvezaReport parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SelvezaReport parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SelvezaReportBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  
  public static SelvezaReportBuilder newBuilder(SelvezaReport prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SelvezaReport();
      }
      case NEW_BUILDER: {
        return new SelvezaReportBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "smsContent_",
            "realTo_",
            "labelTo_",
            "url_",
          };
          String info =
              
              "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0001\u0001\u1508"
              +"\u0000\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u1008\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<SelvezaReport> parser = PARSER;
        if (parser == null) {
          synchronized (SelvezaReport.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SelvezaReport>(DEFAULT_INSTANCE);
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


  
  private static final SelvezaReport DEFAULT_INSTANCE;
  static {
    
    DEFAULT_INSTANCE = new SelvezaReport();
    GeneratedMessageLite.registerDefaultInstance(SelvezaReport.class, DEFAULT_INSTANCE);
  }
  public static SelvezaReport getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<SelvezaReport> PARSER;
  private byte memoizedIsInitialized = (byte) 2;
  public static Parser<SelvezaReport> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

}
