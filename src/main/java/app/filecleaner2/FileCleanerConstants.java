/*
 * Holds a fixed name and version number; NAME matches the database name FileCleanerDatabase looks
 * up.
 */
package app.filecleaner2;

public class FileCleanerConstants {

    static public final String NAME = "FileCleaner";

    static public final int VERSION = 1;

}
