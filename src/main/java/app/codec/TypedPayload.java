package app.codec;

public class TypedPayload {
    public final DashboardStats type;
    public final byte[] bytes;

    public TypedPayload(DashboardStats type, byte[] bytes) {
        this.type = type;
        this.bytes = bytes;
    }
    /**
     * Returns the stored array itself, so writes to it change this payload.
     */
    public byte[] getBytes() {
        return bytes;
    }
    public DashboardStats getType() {
        return type;
    }
}
