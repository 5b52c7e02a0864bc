/*
 * Builds Geo2 messages through their utcoffset field alone. Mutators call copyOnWrite and then
 * delegate to Geo2's static setters, while getters and hasUtcoffset read the wrapped instance.
 */
package com.moloco.sdk;

public final class UtcOffsetBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<Geo2, UtcOffsetBuilder>
        implements UtcOffsetOrBuilder {
    public UtcOffsetBuilder clearUtcoffset() {
        copyOnWrite();
        Geo2.clearUtcoffset((Geo2) this.instance);
        return this;
    }

    @Override // com.moloco.sdk.UtcOffsetOrBuilder
    public int getUtcoffset() {
        return ((Geo2) this.instance).getUtcoffset();
    }

    @Override // com.moloco.sdk.UtcOffsetOrBuilder
    public boolean hasUtcoffset() {
        return ((Geo2) this.instance).hasUtcoffset();
    }

    public UtcOffsetBuilder setUtcoffset(int i) {
        copyOnWrite();
        Geo2.setUtcoffset((Geo2) this.instance, i);
        return this;
    }

    /**
     * The cast throws ClassCastException unless the message passed in is a Geo2.
     */
    public UtcOffsetBuilder(com.google.protobuf.GeneratedMessageLite message) {
        super((Geo2) message);
    }
}
