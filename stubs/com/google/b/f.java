// Stand-in for the obfuscated protobuf-2.x-lite runtime (com.google.b.f = CodedInputStream), over com.google.protobuf.CodedInputStream.
package com.google.b;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

public final class f {
    private final CodedInputStream in;

    f(CodedInputStream in) {
        this.in = in;
    }

    /** The tag of the next field, or 0 at the end of the input. */
    public int readTag() throws IOException {
        return in.readTag();
    }

    public long readInt64() throws IOException {
        return in.readInt64();
    }

    public int readInt32() throws IOException {
        return in.readInt32();
    }

    public boolean readBool() throws IOException {
        return in.readBool();
    }

    public int readEnum() throws IOException {
        return in.readEnum();
    }

    public d_2 readBytes() throws IOException {
        return new d_2(in.readBytes());
    }

    /** Merges one length-delimited embedded message into the given builder. */
    public void readMessage(k.a<?, ?> builder, i registry) throws IOException {
        int length = in.readRawVarint32();
        int oldLimit = in.pushLimit(length);
        builder.mergeFrom(this, registry);
        in.checkLastTagWas(0);
        in.popLimit(oldLimit);
    }

    /** Skips the field of the given tag; false for an end-group tag. */
    public boolean skipField(int tag) throws IOException {
        return in.skipField(tag);
    }

    void checkLastTagWas(int tag) throws s {
        try {
            in.checkLastTagWas(tag);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new s(e.getMessage());
        }
    }
}
