package app.scan.data;

/**
 * Holds the name and schema version constants for the scan engine database.
 */
public class AppDatabase {

    public static final String NAME = "ALYacDatabase";

    public static final int VERSION = 2;
}
