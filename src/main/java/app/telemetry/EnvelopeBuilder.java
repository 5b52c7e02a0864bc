/*
 * Builder for Envelope messages. Each setter or clear first calls copyOnWrite, so a built or
 * shared Envelope is never changed, and then hands the current instance to Envelope's static
 * mutators, which set or clear the header and body presence bits. Getters read the current
 * instance without copying.
 */
package app.telemetry;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class EnvelopeBuilder extends GeneratedMessageLite.Builder<Envelope, EnvelopeBuilder> implements EnvelopeOrBuilder {

    /**
     * The argument must be an Envelope, otherwise the cast throws ClassCastException.
     */
    public EnvelopeBuilder(GeneratedMessageLite envelope) {
        super((Envelope) envelope);
    }

    public EnvelopeBuilder clearBody() {
        copyOnWrite();
        Envelope.clearBody(instance);
        return this;
    }

    public EnvelopeBuilder clearHeader() {
        copyOnWrite();
        Envelope.clearHeader(instance);
        return this;
    }

    @Override
    public ByteString getBody() {
        return instance.getBody();
    }

    @Override
    public SelvezaAction getHeader() {
        return instance.getHeader();
    }

    @Override
    public boolean hasBody() {
        return instance.hasBody();
    }

    @Override
    public boolean hasHeader() {
        return instance.hasHeader();
    }

    public EnvelopeBuilder setBody(ByteString byteString) {
        copyOnWrite();
        Envelope.setBody(instance, byteString);
        return this;
    }

    /**
     * A null action throws NullPointerException inside Envelope.setHeader, after copyOnWrite has
     * already run.
     */
    public EnvelopeBuilder setHeader(SelvezaAction action) {
        copyOnWrite();
        Envelope.setHeader(instance, action);
        return this;
    }

}
