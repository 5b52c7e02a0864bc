/*
 * Builds Value2 messages on the protobuf-lite builder base and implements ValueOrBuilder so the
 * builder can be read like a message. Getters read straight from the held instance. Setters and
 * clearers call copyOnWrite, pass the instance to a matching static mutator on Value2, then return
 * the builder for chaining. Name and string values can be set as String or ByteString.
 */
package app.message;

public final class ValueBuilder2 extends com.google.protobuf.GeneratedMessageLite.Builder implements ValueOrBuilder {
    /**
     * The default instance must be a Value2, since every accessor casts the held instance to
     * Value2 and would throw ClassCastException otherwise.
     */
    public ValueBuilder2(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    @Override // app.message.ValueOrBuilder
    public String getName() {
        return ((Value2) this.instance).getName();
    }

    @Override // app.message.ValueOrBuilder
    public com.google.protobuf.ByteString getNameBytes() {
        return ((Value2) this.instance).getNameBytes();
    }

    public ValueBuilder2 setName(String str) {
        // copyOnWrite detaches the instance from any message already returned by build, so this
        // change does not alter that earlier message.
        copyOnWrite();
        Value2.setName((Value2) this.instance, str);
        return this;
    }

    public ValueBuilder2 clearName() {
        copyOnWrite();
        Value2.clearName((Value2) this.instance);
        return this;
    }

    /**
     * Sets the name from raw bytes instead of a String, with the same copyOnWrite-then-mutate
     * order as setName.
     */
    public ValueBuilder2 setNameBytes(com.google.protobuf.ByteString byteString) {
        copyOnWrite();
        Value2.setNameBytes((Value2) this.instance, byteString);
        return this;
    }

    @Override // app.message.ValueOrBuilder
    public float getFloatValue() {
        return ((Value2) this.instance).getFloatValue();
    }

    public ValueBuilder2 setFloatValue(float f) {
        copyOnWrite();
        Value2.setFloatValue((Value2) this.instance, f);
        return this;
    }

    /**
     * Clearing also goes through copyOnWrite, so even a reset leaves already built messages
     * untouched.
     */
    public ValueBuilder2 clearFloatValue() {
        copyOnWrite();
        Value2.clearFloatValue((Value2) this.instance);
        return this;
    }

    @Override // app.message.ValueOrBuilder
    public double getDoubleValue() {
        return ((Value2) this.instance).getDoubleValue();
    }

    public ValueBuilder2 setDoubleValue(double d) {
        copyOnWrite();
        Value2.setDoubleValue((Value2) this.instance, d);
        return this;
    }

    public ValueBuilder2 clearDoubleValue() {
        copyOnWrite();
        Value2.clearDoubleValue((Value2) this.instance);
        return this;
    }

    @Override // app.message.ValueOrBuilder
    public long getIntValue() {
        return ((Value2) this.instance).getIntValue();
    }

    /**
     * The int field is held as a long, so values beyond the 32-bit range pass through without
     * narrowing.
     */
    public ValueBuilder2 setIntValue(long j) {
        copyOnWrite();
        Value2.setIntValue((Value2) this.instance, j);
        return this;
    }

    public ValueBuilder2 clearIntValue() {
        copyOnWrite();
        Value2.clearIntValue((Value2) this.instance);
        return this;
    }

    @Override // app.message.ValueOrBuilder
    public String getStringValue() {
        return ((Value2) this.instance).getStringValue();
    }

    @Override // app.message.ValueOrBuilder
    public com.google.protobuf.ByteString getStringValueBytes() {
        return ((Value2) this.instance).getStringValueBytes();
    }

    public ValueBuilder2 setStringValue(String str) {
        copyOnWrite();
        Value2.setStringValue((Value2) this.instance, str);
        return this;
    }

    public ValueBuilder2 clearStringValue() {
        copyOnWrite();
        Value2.clearStringValue((Value2) this.instance);
        return this;
    }

    /**
     * ByteString counterpart of setStringValue; the builder forwards the bytes to Value2
     * unchanged.
     */
    public ValueBuilder2 setStringValueBytes(com.google.protobuf.ByteString byteString) {
        copyOnWrite();
        Value2.setStringValueBytes((Value2) this.instance, byteString);
        return this;
    }
}
