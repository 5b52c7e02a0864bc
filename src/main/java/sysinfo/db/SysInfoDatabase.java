/*
 * Holds the database name and version number as shared constants.
 */
package sysinfo.db;

public class SysInfoDatabase {
    public static final String NAME = "SystemInformationDatabase";
    public static final int VERSION = 3;
}
