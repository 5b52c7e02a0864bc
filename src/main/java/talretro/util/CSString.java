package talretro.util;

/**
 * A CharSequence that reads the characters of the string it wraps.
 */
public final class CSString implements CharSequence {
	public final String string;

	public CSString(String string) {
		this.string = string;
	}

	@Override
	public int length() {
		return string.length();
	}

	@Override
	public char charAt(int index) {
		return string.charAt(index);
	}

	@Override
	public CharSequence subSequence(int start, int end) {
		return new CSString(string.substring(start, end));
	}

	@Override
	public String toString() {
		return string;
	}
}
