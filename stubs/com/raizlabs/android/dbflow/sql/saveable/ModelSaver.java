// Stand-in for DBFlow 4, which Maven Central doesn't serve: writes one model through its adapter's statements.
package com.raizlabs.android.dbflow.sql.saveable;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class ModelSaver<TModel> {
    private ModelAdapter<TModel> modelAdapter;

    public void setModelAdapter(ModelAdapter<TModel> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public ModelAdapter<TModel> getModelAdapter() {
        return modelAdapter;
    }

    protected DatabaseWrapper getWritableDatabase() {
        return modelAdapter.getDatabaseDefinition().getWritableDatabase();
    }

    public boolean save(TModel model) {
        return save(model, getWritableDatabase());
    }

    /** Updates the row when it exists, else inserts it. */
    public synchronized boolean save(TModel model, DatabaseWrapper wrapper) {
        if (modelAdapter.exists(model, wrapper) && update(model, wrapper)) {
            return true;
        }
        return insert(model, wrapper) > -1;
    }

    public long insert(TModel model) {
        return insert(model, getWritableDatabase());
    }

    public synchronized long insert(TModel model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getInsertStatementQuery());
        try {
            modelAdapter.bindToInsertStatement(statement, model, 0);
            long id = statement.executeInsert();
            if (id > -1) {
                modelAdapter.updateAutoIncrement(model, id);
            }
            return id;
        } finally {
            statement.close();
        }
    }

    public boolean update(TModel model) {
        return update(model, getWritableDatabase());
    }

    public synchronized boolean update(TModel model, DatabaseWrapper wrapper) {
        String query = modelAdapter.getUpdateStatementQuery();
        if (query == null) {
            ContentValues values = new ContentValues();
            modelAdapter.bindToContentValues(values, model);
            List<Object> args = new ArrayList<>();
            String where = whereOf(modelAdapter.getPrimaryConditionClause(model), args);
            String[] whereArgs = new String[args.size()];
            for (int i = 0; i < whereArgs.length; i++) {
                Object arg = args.get(i);
                whereArgs[i] = arg == null ? null : String.valueOf(arg);
            }
            return wrapper.updateWithOnConflict(modelAdapter.getTableName(), values, where, whereArgs, SQLiteDatabase.CONFLICT_ABORT) != 0;
        }
        DatabaseStatement statement = wrapper.compileStatement(query);
        try {
            modelAdapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    public boolean delete(TModel model) {
        return delete(model, getWritableDatabase());
    }

    public synchronized boolean delete(TModel model, DatabaseWrapper wrapper) {
        String query = modelAdapter.getDeleteStatementQuery();
        if (query == null) {
            return SQLite.delete().from(modelAdapter.getModelClass())
                    .where(modelAdapter.getPrimaryConditionClause(model)).count(wrapper) != 0;
        }
        DatabaseStatement statement = wrapper.compileStatement(query);
        try {
            modelAdapter.bindToDeleteStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    private static String whereOf(OperatorGroup clause, List<Object> args) {
        StringBuilder builder = new StringBuilder();
        clause.appendConditionToQuery(builder, args);
        return builder.toString();
    }
}
