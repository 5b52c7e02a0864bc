package app.telemetry;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for Event2, which holds a LinkThreatType and a data string. Like the report builder, it
 * copies before any write.
 */
public final class ThreatRecordBuilder extends
    GeneratedMessageLite.Builder<Event2, ThreatRecordBuilder> implements EventOrBuilder {
  
  public ThreatRecordBuilder(GeneratedMessageLite defaultInstance) {
    // The argument must be an Event2, or the cast throws.
    super((Event2) defaultInstance);
  }


  @Override
  public boolean hasType() {
    return ((Event2) instance).hasType();
  }
  @Override
  public LinkThreatType getType() {
    return ((Event2) instance).getType();
  }
  
  public ThreatRecordBuilder setType(
      LinkThreatType value) {
    // Copies first, so a built Event2 is not changed by later setters.
    copyOnWrite();
    Event2.setType(instance, value);
    return this;
  }
  
  public ThreatRecordBuilder clearType() {
    copyOnWrite();
    Event2.clearType(instance);
    return this;
  }

  /**
   * Only hasData tells an unset data field from one set to its default value.
   */
  @Override
  public boolean hasData() {
    return ((Event2) instance).hasData();
  }
  @Override
  public String getData() {
    return ((Event2) instance).getData();
  }
  @Override
  public ByteString
      getDataBytes() {
    return ((Event2) instance).getDataBytes();
  }
  
  public ThreatRecordBuilder setData(
      String value) {
    copyOnWrite();
    Event2.setData(instance, value);
    return this;
  }
  
  public ThreatRecordBuilder clearData() {
    copyOnWrite();
    Event2.clearData(instance);
    return this;
  }
  
  public ThreatRecordBuilder setDataBytes(
      ByteString value) {
    copyOnWrite();
    Event2.setDataBytes(instance, value);
    return this;
  }

  
}
