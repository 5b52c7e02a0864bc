package app.telemetry;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for LinkThreatEvent, which holds a LinkThreatType and a data string. Like the report builder, it
 * copies before any write.
 */
public final class ThreatRecordBuilder extends
    GeneratedMessageLite.Builder<LinkThreatEvent, ThreatRecordBuilder> implements EventOrBuilder {
  
  public ThreatRecordBuilder(GeneratedMessageLite defaultInstance) {
    // The argument must be a LinkThreatEvent, or the cast throws.
    super((LinkThreatEvent) defaultInstance);
  }


  @Override
  public boolean hasType() {
    return instance.hasType();
  }
  @Override
  public LinkThreatType getType() {
    return instance.getType();
  }
  
  public ThreatRecordBuilder setType(
      LinkThreatType value) {
    // Copies first, so a built LinkThreatEvent is not changed by later setters.
    copyOnWrite();
    LinkThreatEvent.setType(instance, value);
    return this;
  }
  
  public ThreatRecordBuilder clearType() {
    copyOnWrite();
    LinkThreatEvent.clearType(instance);
    return this;
  }

  /**
   * Only hasData tells an unset data field from one set to its default value.
   */
  @Override
  public boolean hasData() {
    return instance.hasData();
  }
  @Override
  public String getData() {
    return instance.getData();
  }
  @Override
  public ByteString
      getDataBytes() {
    return instance.getDataBytes();
  }
  
  public ThreatRecordBuilder setData(
      String value) {
    copyOnWrite();
    LinkThreatEvent.setData(instance, value);
    return this;
  }
  
  public ThreatRecordBuilder clearData() {
    copyOnWrite();
    LinkThreatEvent.clearData(instance);
    return this;
  }
  
  public ThreatRecordBuilder setDataBytes(
      ByteString value) {
    copyOnWrite();
    LinkThreatEvent.setDataBytes(instance, value);
    return this;
  }

  
}
