/*
 * Holds the statistics database name and its version number as constants.
 */
package app.filecleaner2;

public class StatisticsDatabaseConstants {

    static public final String NAME = "FileCleanStatisticsDataBase";

    static public final int VERSION = 1;

}
