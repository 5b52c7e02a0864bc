/*
 * Turns database rows and stored values into short readable strings for logging.
 */
package sysinfo.db;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DbLogUtils {
    /**
     * Uses a 12-hour clock with an AM/PM marker, worded for the default locale.
     */
    public static String toDataTime(long time) {
        return new SimpleDateFormat("yyyy MM dd, hh:mma", Locale.getDefault()).format(new Date(time));
    }

    /**
     * The first character is a flag and the rest is the name: "+pkg" gives "pkg, foreground", and
     * any other leading character gives background.
     */
    public static String parsePackageName(String str) {
        if (str.isEmpty()) {
            return "";
        }
        char[] c = new char[2];
        str.getChars(0, 1, c, 0);
        return str.substring(1) + ((c[0] == '+' ? 1 : 0) != 0 ? ", foreground" : ", background");
    }

    /**
     * Puts the table class name first, followed by " : ", then the column pairs joined by ", ".
     * rows must be at least as long as columns; with no columns the result ends right after " : ".
     */
    public static String toLog(TableRow row, Class<?> table) {
        String[] columns = row.getColumns();
        String[] rows = row.getRow();
        int i = 0;
        KeyValue[] keyValues = new KeyValue[(columns.length + 1)];
        keyValues[0] = new KeyValue("table", table.getName());
        for (int index = 1; index < columns.length + 1; index++) {
            int originalIndex = index - 1;
            keyValues[index] = new KeyValue(columns[originalIndex], rows[originalIndex]);
        }
        StringBuilder builder = new StringBuilder();
        int size = keyValues.length;
        while (i < size) {
            int next = i + 1;
            if (i == 0) {
                builder.append(keyValues[i].pair + " : ");
            } else if (i == columns.length) {
                builder.append(keyValues[i].pair);
            } else {
                builder.append(keyValues[i].pair + ", ");
            }
            i = next;
        }
        return builder.toString();
    }
}
