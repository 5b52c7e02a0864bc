/*
 * Declares byte-level reads (single bytes, 8- and 16-bit unsigned values, bulk reads and skips),
 * each of which may throw IOException.
 */
package app.scan4;

import java.io.IOException;

public abstract interface DataReader {
	public abstract int getByte()
			throws IOException;

	public abstract int getUInt16()
			throws IOException;

	public abstract short getUInt8()
			throws IOException;

	public abstract int read(byte[] paramArrayOfByte, int paramInt)
			throws IOException;

	public abstract long skip(long paramLong)
			throws IOException;
}
