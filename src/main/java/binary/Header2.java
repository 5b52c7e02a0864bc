/*
 * Plain mutable holder for a type byte plus a length and an offset.
 */
package binary;

public final class Header2 {

    public static final int STRUCT_SIZE = 32;
    public byte type;
    public long length, offset;
}
