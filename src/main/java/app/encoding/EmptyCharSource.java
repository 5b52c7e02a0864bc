/*
 * A char source whose shared EMPTY instance wraps the empty string and prints a fixed label.
 */
package app.encoding;

public final class EmptyCharSource extends StringCharSource
{
	public static final EmptyCharSource EMPTY = new EmptyCharSource("");

	public EmptyCharSource(final CharSequence charSequence) {
		super(charSequence);
	}

	@Override
	public String toString() {
		return "CharSource.empty()";
	}
}
