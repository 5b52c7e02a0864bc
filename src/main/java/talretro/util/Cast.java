/*
 * Wraps a non-null string in a CSString, and null stays null.
 */
package talretro.util;

public class Cast {
	public static final CharSequence toCharSequence(String string) {
		return string == null ? null : new CSString(string);
	}
}
