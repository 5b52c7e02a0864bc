// Stand-in for the obfuscated protobuf-2.x-lite runtime (com.google.b.k = GeneratedMessageLite, k.a = its Builder).
package com.google.b;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;

public abstract class k implements Serializable {
    private static final long serialVersionUID = 1L;

    protected k() {}

    protected k(a<?, ?> builder) {}

    public abstract int getSerializedSize();

    public abstract void writeTo(g output) throws IOException;

    public abstract boolean isInitialized();

    public abstract k getDefaultInstanceForType();

    public abstract a<?, ?> newBuilderForType();

    public abstract a<?, ?> toBuilder();

    /** The encoded message. */
    public byte[] toByteArray() {
        try {
            byte[] result = new byte[getSerializedSize()];
            g output = new g(CodedOutputStream.newInstance(result));
            writeTo(output);
            output.checkNoSpaceLeft();
            return result;
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
        }
    }

    protected Object writeReplace() throws ObjectStreamException {
        return this;
    }

    public abstract static class a<M extends k, B extends a<M, B>> {
        protected a() {}

        public abstract B mergeFrom(f input, i registry) throws IOException;

        public abstract M buildPartial();

        public B mergeFrom(f input) throws IOException {
            return mergeFrom(input, i.a());
        }

        public B mergeFrom(d_2 data) throws s {
            return mergeFrom(data, i.a());
        }

        public B mergeFrom(d_2 data, i registry) throws s {
            return mergeFrom(data.c, registry);
        }

        public B mergeFrom(byte[] data) throws s {
            return mergeFrom(data, i.a());
        }

        public B mergeFrom(byte[] data, i registry) throws s {
            return mergeFrom(ByteString.copyFrom(data), registry);
        }

        private B mergeFrom(ByteString data, i registry) throws s {
            try {
                f input = new f(data.newCodedInput());
                B builder = mergeFrom(input, registry);
                input.checkLastTagWas(0);
                return builder;
            } catch (s e) {
                throw e;
            } catch (IOException e) {
                throw new s(e.getMessage());
            }
        }

        public B mergeFrom(InputStream stream) throws IOException {
            return mergeFrom(stream, i.a());
        }

        public B mergeFrom(InputStream stream, i registry) throws IOException {
            f input = new f(CodedInputStream.newInstance(stream));
            B builder = mergeFrom(input, registry);
            input.checkLastTagWas(0);
            return builder;
        }

        public boolean mergeDelimitedFrom(InputStream stream) throws IOException {
            return mergeDelimitedFrom(stream, i.a());
        }

        /** Reads one varint-length-prefixed message; false at the end of the stream. */
        public boolean mergeDelimitedFrom(InputStream stream, i registry) throws IOException {
            int first = stream.read();
            if (first == -1) {
                return false;
            }
            int size = CodedInputStream.readRawVarint32(first, stream);
            byte[] data = new byte[size];
            int read = 0;
            while (read < size) {
                int n = stream.read(data, read, size - read);
                if (n == -1) {
                    throw new s("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
                }
                read += n;
            }
            mergeFrom(data, registry);
            return true;
        }

        /** The built message; a missing required field fails the parse. */
        public M buildParsed() throws s {
            M result = buildPartial();
            if (!result.isInitialized()) {
                throw new s("Message was missing required fields.");
            }
            return result;
        }

        /** The built message; a missing required field throws. */
        public M build() {
            M result = buildPartial();
            if (!result.isInitialized()) {
                throw new IllegalStateException("Message was missing required fields.");
            }
            return result;
        }
    }
}
