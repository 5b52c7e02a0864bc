/*
 * Encodes the bytes written to it as characters of a scheme's alphabet and sends them to a writer
 * as it goes. Each write shifts one byte into an int buffer and emits characters while enough bits
 * remain. Close writes the leftover bits and any padding, so output is complete only after close.
 */
package app.encoding;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

public final class BaseEncodingOutputStream extends OutputStream
{
	public final EncodingScheme spec;
	public final Writer writer;
	public int buffer;
	public int bitCount;
	public int charCount;

	public BaseEncodingOutputStream(final EncodingScheme spec, final Writer writer) {
		this.buffer = 0;
		this.bitCount = 0;
		this.charCount = 0;
		this.spec = spec;
		this.writer = writer;
	}

	@Override
	public void write(final int n) throws IOException {
		this.buffer <<= 8;
		this.buffer |= (n & 0xFF);
		this.bitCount += 8;
		// emit one character for every full group of bits in the buffer
		while (this.bitCount >= this.spec.alphabet.bitsPerChar) {
			// Example with 5 bits per char: after one byte, bitCount is 8, so the top 5 bits
			// become a character and 3 bits wait.
			this.writer.write(this.spec.alphabet.chars[(this.buffer >> this.bitCount - this.spec.alphabet.bitsPerChar) & this.spec.alphabet.mask]);
			++this.charCount;
			this.bitCount -= this.spec.alphabet.bitsPerChar;
		}
	}

	@Override
	public void flush() throws IOException {
		this.writer.flush();
	}

	@Override
	public void close() throws IOException {
		// write the remaining bits, then pad up to a whole block
		if (this.bitCount > 0) {
			// Leftover bits are shifted up to fill the high end of one character, with zeros
			// below.
			this.writer.write(this.spec.alphabet.chars[(this.buffer << this.spec.alphabet.bitsPerChar - this.bitCount) & this.spec.alphabet.mask]);
			++this.charCount;
			if (this.spec.padChar != null) {
				while (this.charCount % this.spec.alphabet.charsPerBlock != 0) {
					this.writer.write(this.spec.padChar);
					++this.charCount;
				}
			}
		}
		this.writer.close();
	}
}
