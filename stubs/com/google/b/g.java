// Stand-in for the obfuscated protobuf-2.x-lite runtime (com.google.b.g = CodedOutputStream), over com.google.protobuf.CodedOutputStream.
package com.google.b;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public final class g {
    private final CodedOutputStream out;

    g(CodedOutputStream out) {
        this.out = out;
    }

    void flush() throws IOException {
        out.flush();
    }

    void checkNoSpaceLeft() {
        out.checkNoSpaceLeft();
    }

    /** writeBytes. */
    public void a(int field, d_2 value) throws IOException {
        out.writeBytes(field, value.c);
    }

    /** writeInt64. */
    public void a(int field, long value) throws IOException {
        out.writeInt64(field, value);
    }

    /** writeInt32. */
    public void a(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    /** writeBool. */
    public void a(int field, boolean value) throws IOException {
        out.writeBool(field, value);
    }

    /** writeMessage. */
    public void a(int field, k value) throws IOException {
        out.writeTag(field, 2);
        out.writeUInt32NoTag(value.getSerializedSize());
        value.writeTo(this);
    }

    public void writeBytes(int field, d_2 value) throws IOException {
        a(field, value);
    }

    /** writeBytes for an element of a com.google.protobuf.LazyStringList. */
    public void writeBytes(int field, ByteString value) throws IOException {
        out.writeBytes(field, value);
    }

    public void writeMessage(int field, k value) throws IOException {
        a(field, value);
    }

    /** writeEnum. */
    public void b(int field, int value) throws IOException {
        out.writeEnum(field, value);
    }

    /** computeTagSize. */
    public static int b(int field) {
        return CodedOutputStream.computeTagSize(field);
    }

    /** computeBytesSize. */
    public static int b(int field, d_2 value) {
        return CodedOutputStream.computeBytesSize(field, value.c);
    }

    /** computeInt64Size. */
    public static int b(int field, long value) {
        return CodedOutputStream.computeInt64Size(field, value);
    }

    /** computeMessageSize. */
    public static int b(int field, k value) {
        int size = value.getSerializedSize();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    public static int computeBytesSizeNoTag(ByteString value) {
        return CodedOutputStream.computeBytesSizeNoTag(value);
    }

    /** computeInt32Size. */
    public static int c(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    /** computeEnumSize. */
    public static int d(int field, int value) {
        return CodedOutputStream.computeEnumSize(field, value);
    }
}
