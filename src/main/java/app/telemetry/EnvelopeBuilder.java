package app.telemetry;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class EnvelopeBuilder extends GeneratedMessageLite.Builder<Envelope, EnvelopeBuilder> implements EnvelopeOrBuilder {

    public EnvelopeBuilder(GeneratedMessageLite envelope) {
        super((Envelope) envelope);
    }

    public EnvelopeBuilder clearBody() {
        // copyOnWrite runs before every change so that a message already returned by build() is
        // not altered through this builder.
        copyOnWrite();
        Envelope.clearBody((Envelope)instance);
        return this;
    }

    public EnvelopeBuilder clearHeader() {
        copyOnWrite();
        Envelope.clearHeader((Envelope)instance);
        return this;
    }

    @Override
    public ByteString getBody() {
        return ((Envelope)instance).getBody();
    }

    @Override
    public SelvezaAction getHeader() {
        return ((Envelope)instance).getHeader();
    }

    @Override
    public boolean hasBody() {
        return ((Envelope)instance).hasBody();
    }

    @Override
    public boolean hasHeader() {
        return ((Envelope)instance).hasHeader();
    }

    public EnvelopeBuilder setBody(ByteString byteString) {
        // Envelope.setBody throws NullPointerException on null, and an empty ByteString still sets
        // hasBody to true.
        copyOnWrite();
        Envelope.setBody((Envelope)instance, byteString);
        return this;
    }

    public EnvelopeBuilder setHeader(SelvezaAction action) {
        copyOnWrite();
        Envelope.setHeader((Envelope)instance, action);
        return this;
    }

}
