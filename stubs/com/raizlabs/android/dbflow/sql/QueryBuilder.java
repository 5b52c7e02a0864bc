// Stand-in for DBFlow 4, which Maven Central doesn't serve: quoting of column and table names.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {
    public static String quoteIfNeeded(String name) {
        if (name == null || name.isEmpty() || name.equals("*") || (name.startsWith("`") && name.endsWith("`")) || name.contains(".") || name.contains("(")) {
            return name;
        }
        return "`" + name + "`";
    }

    public static String stripQuotes(String name) {
        if (name != null && name.length() > 1 && name.startsWith("`") && name.endsWith("`")) {
            return name.substring(1, name.length() - 1);
        }
        return name;
    }
}
