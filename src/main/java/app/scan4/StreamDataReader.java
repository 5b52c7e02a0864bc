/*
 * Reads big-endian values and byte runs from a wrapped InputStream without throwing at end of
 * stream; close closes the wrapped stream.
 */
package app.scan4;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class StreamDataReader implements DataReader, Closeable {
	public final InputStream stream;

	public StreamDataReader(InputStream inputStream) {
		this.stream = inputStream;
	}

	@Override
	public void close()
			throws IOException {
		this.stream.close();
	}

	@Override
	public int getByte()
			throws IOException {
		return this.stream.read();
	}

	@Override
	public int getUInt16()
			throws IOException {
		InputStream inputStream = this.stream;
		// High byte first: bytes 0x12 then 0x34 give 0x1234.
		return inputStream.read() << 8 & 0xFF00 | inputStream.read() & 0xFF;
	}

	@Override
	public short getUInt8()
			throws IOException {
		return (short) (this.stream.read() & 0xFF);
	}

	@Override
	public int read(byte[] buff, int offset)
			throws IOException {
		// Fills buff from index 0 with up to offset bytes, looping over short reads: for offset 10
		// and a first read of 6, the next read writes 4 bytes at index 6; returns the count
		// actually read.
		int diff = offset;
		while (diff > 0) {
			int read = this.stream.read(buff, offset - diff, diff);
			if (read == -1) {
				break;
			}
			diff -= read;
		}
		return offset - diff;
	}

	@Override
	public long skip(long offset)
			throws IOException {
		// Negative requests skip nothing; the result is how many bytes were really passed, which
		// is less than offset only at end of stream.
		long l1 = 0L;
		if (offset < l1) {
			l1 = 0L;
		} else {
			long diff = offset;
			while (diff > 0L) {
				long skipped = this.stream.skip(diff);
				if (skipped > l1) {
					diff -= skipped;
					continue;
				}
				// skip made no progress: read a single byte to detect end of stream
				if (this.stream.read() == -1) {
					break;
				}
				diff -= 1L;
			}
			l1 = offset - diff;
		}
		return l1;
	}
}
