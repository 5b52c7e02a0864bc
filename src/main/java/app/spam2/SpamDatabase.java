/*
 * Holds the name and version number of the Spam database.
 */
package app.spam2;

public class SpamDatabase {

    public static final int VERSION = 1;

    public static final String NAME = "Spam";
}
