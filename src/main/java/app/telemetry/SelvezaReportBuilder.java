/*
 * Gives mutable, chainable access to the four string fields of a SelvezaReport. Reads go straight
 * to the wrapped instance. Each write delegates to the static setter or clearer on SelvezaReport,
 * which also sets or clears that field's presence bit. Setters return this, so calls can be
 * chained before build().
 */
package app.telemetry;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Mutable builder over a SelvezaReport. Every setter and clearer calls copyOnWrite first, so a
 * message already returned by build() is not changed afterwards.
 */
public final class SelvezaReportBuilder extends
    GeneratedMessageLite.Builder<SelvezaReport, SelvezaReportBuilder> implements SelvezaReportOrBuilder {
  
  public SelvezaReportBuilder(GeneratedMessageLite defaultInstance) {
    // The argument must be a SelvezaReport, or the cast throws.
    super((SelvezaReport) defaultInstance);
  }


  /**
   * True only after a set call for this field and before a clear. An empty string still counts as
   * present, because the setter sets the bit whatever the value is.
   */
  @Override
  public boolean hasSmsContent() {
    return instance.hasSmsContent();
  }
  @Override
  public String getSmsContent() {
    return instance.getSmsContent();
  }
  @Override
  public ByteString
      getSmsContentBytes() {
    return instance.getSmsContentBytes();
  }
  /**
   * Passing null throws NullPointerException from the value.getClass() check in the setter. That
   * happens after copyOnWrite has run but before the bit or the field changes.
   */
  public SelvezaReportBuilder setSmsContent(
      String value) {
    copyOnWrite();
    SelvezaReport.setSmsContent(instance, value);
    return this;
  }
  /**
   * Resets the field to the default instance's value, which its constructor sets to an empty
   * string, and drops the presence bit, so hasSmsContent turns false.
   */
  public SelvezaReportBuilder clearSmsContent() {
    copyOnWrite();
    SelvezaReport.clearSmsContent(instance);
    return this;
  }
  /**
   * Decodes the bytes as UTF-8 into the string field. A null ByteString throws from toStringUtf8
   * before the field or the presence bit is set.
   */
  public SelvezaReportBuilder setSmsContentBytes(
      ByteString value) {
    copyOnWrite();
    SelvezaReport.setSmsContentBytes(instance, value);
    return this;
  }

  @Override
  public boolean hasRealTo() {
    return instance.hasRealTo();
  }
  @Override
  public String getRealTo() {
    return instance.getRealTo();
  }
  @Override
  public ByteString
      getRealToBytes() {
    return instance.getRealToBytes();
  }
  public SelvezaReportBuilder setRealTo(
      String value) {
    copyOnWrite();
    SelvezaReport.setRealTo(instance, value);
    return this;
  }
  public SelvezaReportBuilder clearRealTo() {
    copyOnWrite();
    SelvezaReport.clearRealTo(instance);
    return this;
  }
  public SelvezaReportBuilder setRealToBytes(
      ByteString value) {
    copyOnWrite();
    SelvezaReport.setRealToBytes(instance, value);
    return this;
  }

  @Override
  public boolean hasLabelTo() {
    return instance.hasLabelTo();
  }
  @Override
  public String getLabelTo() {
    return instance.getLabelTo();
  }
  @Override
  public ByteString
      getLabelToBytes() {
    return instance.getLabelToBytes();
  }
  
  public SelvezaReportBuilder setLabelTo(
      String value) {
    copyOnWrite();
    SelvezaReport.setLabelTo(instance, value);
    return this;
  }
  
  public SelvezaReportBuilder clearLabelTo() {
    copyOnWrite();
    SelvezaReport.clearLabelTo(instance);
    return this;
  }
  
  public SelvezaReportBuilder setLabelToBytes(
      ByteString value) {
    copyOnWrite();
    SelvezaReport.setLabelToBytes(instance, value);
    return this;
  }

  @Override
  public boolean hasUrl() {
    return instance.hasUrl();
  }
  @Override
  public String getUrl() {
    return instance.getUrl();
  }
  @Override
  public ByteString
      getUrlBytes() {
    return instance.getUrlBytes();
  }
  /**
   * Follows the same rules as the other setters: null throws, and an empty string still marks the
   * field present.
   */
  public SelvezaReportBuilder setUrl(
      String value) {
    copyOnWrite();
    SelvezaReport.setUrl(instance, value);
    return this;
  }
  public SelvezaReportBuilder clearUrl() {
    copyOnWrite();
    SelvezaReport.clearUrl(instance);
    return this;
  }
  public SelvezaReportBuilder setUrlBytes(
      ByteString value) {
    copyOnWrite();
    SelvezaReport.setUrlBytes(instance, value);
    return this;
  }

  
}
