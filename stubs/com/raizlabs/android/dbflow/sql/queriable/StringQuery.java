// Stand-in for DBFlow 4, which Maven Central doesn't serve: a query given as SQL text, run on the database of a model class.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;

import java.util.List;
import java.util.Locale;

public class StringQuery<TModel> extends BaseModelQueriable<TModel> {
    private final String sql;

    public StringQuery(Class<TModel> table, String sql) {
        super(table);
        this.sql = sql;
    }

    @Override
    protected String buildQuery(List<Object> args) {
        return sql;
    }

    @Override
    protected boolean isSelect() {
        return sql.trim().toUpperCase(Locale.ROOT).startsWith("SELECT");
    }

    @Override
    protected boolean hasSelectList() {
        return true;
    }
}
