/*
 * Shared constants: a name string and the integer version 3.
 */
package app.zenbeto;

public class ZenbeToInfo {

	public static final String NAME = "issue_string";

	public static final int VERSION = 3;
}
