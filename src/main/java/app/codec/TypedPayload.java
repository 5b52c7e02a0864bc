/*
 * Pairs an Encoding with a byte array; the constructor stores the array reference as given and
 * getBytes returns that same reference without copying.
 */
package app.codec;

import com.google.android.datatransport.Encoding;

public class TypedPayload {
    public final Encoding type;
    public final byte[] bytes;

    public TypedPayload(Encoding type, byte[] bytes) {
        this.type = type;
        this.bytes = bytes;
    }
    public byte[] getBytes() {
        return bytes;
    }
    public Encoding getType() {
        return type;
    }
}
