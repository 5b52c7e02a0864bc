/*
 * Read accessors shared by Envelope and EnvelopeBuilder, so code can read the header, the body and
 * their presence flags from either one.
 */
package app.telemetry;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface EnvelopeOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    ByteString getBody();

    SelvezaAction getHeader();

    boolean hasBody();

    boolean hasHeader();

    @Override
    boolean isInitialized();

}
