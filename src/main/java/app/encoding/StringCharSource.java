/*
 * Serves a held character sequence as a char source. It can be opened as a reader or copied whole
 * into an appendable or a text sink, and each copy returns the number of characters.
 */
package app.encoding;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import common.Checks;

public class StringCharSource extends AbstractCharSource
{
	@Override
	public long copyTo(final Appendable dest) throws IOException {
		final CharSequence seq = this.seq;
		dest.append(seq);
		return seq.length();
	}

	@Override
	public Reader openStream() {
		// Any character sequence is read through its string form.
		return new StringReader(this.seq.toString());
	}

	@Override
	public long copyTo(final TextSink textSink) throws IOException {
		final CharSequence seq = this.seq;
		Checks.checkNotNull(textSink);
		final ResourceCloser create = ResourceCloser.create();
		int length;
		try {
			// The sink's stream is registered with the closer before the write, so it is closed on
			// both the failure and the success path before the length is returned.
			create.register(textSink.openStream()).write(seq.toString());
			length = seq.length();
		}
		catch (Throwable t) {
			try {
				throw create.rethrow(t);
			}
			finally {
				create.close();
			}
		}
		create.close();
		return length;
	}

	public StringCharSource(final CharSequence charSequence) {
		super(charSequence);
	}
}
