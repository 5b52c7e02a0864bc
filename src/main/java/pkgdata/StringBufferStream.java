/*
 * OutputStream that appends each written byte as one char to a StringBuffer, which must be
 * assigned before any write.
 */
package pkgdata;

import java.io.OutputStream;

public final class StringBufferStream extends OutputStream
{
    public StringBuffer buffer;
    
    @Override
    public final String toString() {
        return this.buffer.toString();
    }
    
    @Override
    public final void write(final int i) {
        this.buffer.append((char)i);
    }
}
