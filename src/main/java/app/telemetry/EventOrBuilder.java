package app.telemetry;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface EventOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    String getData();

    ByteString getDataBytes();

    /**
     * LinkThreatEvent returns EVENT_LINK for a number with no enum constant; see hasType.
     */
    LinkThreatType getType();

    boolean hasData();

    boolean hasType();

    @Override
    boolean isInitialized();

}
