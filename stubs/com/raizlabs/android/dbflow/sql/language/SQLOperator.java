// Stand-in for DBFlow 4, which Maven Central doesn't serve: a condition that writes itself into a query, its values as parameters.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    /** Appends the condition with "?" for each value and adds the values to args. */
    void appendConditionToQuery(StringBuilder query, List<Object> args);

    /** The condition with its values written in as SQL literals. */
    String getQuery();
}
