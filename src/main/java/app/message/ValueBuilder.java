/*
 * Builder for Value's single int field; each setter calls copyOnWrite before Value's static
 * mutators so an already built message is never changed in place.
 */
package app.message;

import com.google.protobuf.GeneratedMessageLite;

public final class ValueBuilder extends GeneratedMessageLite.Builder<Value, ValueBuilder> implements ValueOrBuilder {
    public ValueBuilder(GeneratedMessageLite message) {
        // The cast means a message that is not a Value throws ClassCastException here.
        super((Value) message);
    }

    public ValueBuilder clearValue() {
        copyOnWrite();
        Value.clearValue(instance);
        return this;
    }

    @Override
    public int getValue() {
        return instance.getValue();
    }

    public ValueBuilder setValue(int n) {
        copyOnWrite();
        Value.setValue(instance, n);
        return this;
    }
}
