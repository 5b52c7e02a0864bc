// Stand-in for DBFlow 4, which Maven Central doesn't serve: a column or expression usable in a select list or ORDER BY.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty<T> {
    String getQuery();
}
