/*
 * Read-only accessors for trigger info: a name as String or bytes, a count, current and previous
 * timestamps in milliseconds, and a repeated list of Value2 trigger parameters.
 */
package app.message;

import com.google.protobuf.ByteString;

import java.util.List;

public interface TriggerInfoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    int getCount();

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    String getName();

    ByteString getNameBytes();

    long getPreviousTimestampMillis();

    long getTimestampMillis();

    Value2 getTriggerParams(int i);

    int getTriggerParamsCount();

    List<Value2> getTriggerParamsList();

    @Override
    boolean isInitialized();
}
