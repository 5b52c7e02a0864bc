/*
 * Single compile-time int constant identifier, inlined wherever it is used.
 */
package app.resources6;

public abstract class RawIds {
    public static final int zxing_beep = 2131821040;
}
