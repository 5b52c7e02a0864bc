/*
 * Rows expose column names and values as index-aligned arrays, which toLog pairs up.
 */
package sysinfo.db;

public interface TableRow {
    String[] getColumns();

    String[] getRow();
}
