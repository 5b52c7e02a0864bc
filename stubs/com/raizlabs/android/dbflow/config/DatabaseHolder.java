// Stand-in for DBFlow 4, which Maven Central doesn't serve: what the generated holders register: databases, the tables they hold, type converters.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.CalendarConverter;
import com.raizlabs.android.dbflow.converter.SqlDateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DatabaseHolder {
    protected final Map<Class<?>, TypeConverter> typeConverters = new HashMap<>();
    protected final Map<Class<?>, DatabaseDefinition> databaseForTable = new HashMap<>();
    protected final List<DatabaseDefinition> databaseDefinitions = new ArrayList<>();

    protected DatabaseHolder() {
        typeConverters.put(Boolean.class, new BooleanConverter());
        typeConverters.put(java.util.Calendar.class, new CalendarConverter());
        typeConverters.put(java.sql.Date.class, new SqlDateConverter());
    }

    public TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return typeConverters.get(clazz);
    }

    public void putDatabaseForTable(Class<?> table, DatabaseDefinition databaseDefinition) {
        databaseForTable.put(table, databaseDefinition);
        if (!databaseDefinitions.contains(databaseDefinition)) {
            databaseDefinitions.add(databaseDefinition);
        }
    }

    public DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseForTable.get(table);
    }

    public List<DatabaseDefinition> getDatabaseDefinitions() {
        return databaseDefinitions;
    }
}
