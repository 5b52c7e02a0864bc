package app.message;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access to a Value message, shared by the message and its builders.
 */
public interface ValueOrBuilder extends MessageLiteOrBuilder {
    int getValue();
}
