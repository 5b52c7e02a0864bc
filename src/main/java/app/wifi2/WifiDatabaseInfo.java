/*
 * Constants naming the Wi-Fi database and its schema version.
 */
package app.wifi2;

public class WifiDatabaseInfo {

    public static final String NAME = "WifiDatabase";

    public static final int VERSION = 1;
}
