// Stand-in for DBFlow 4, which Maven Central doesn't serve: the registry of databases and table adapters, filled from the generated holders.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.InvalidDBConfiguration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FlowManager {
    private static FlowConfig config;
    private static final Map<Class<?>, DatabaseDefinition> databaseByClass = new ConcurrentHashMap<>();
    private static final Map<String, DatabaseDefinition> databaseByName = new ConcurrentHashMap<>();
    private static final Map<Class<?>, DatabaseDefinition> databaseByTable = new ConcurrentHashMap<>();
    private static final Map<Class<? extends DatabaseHolder>, Boolean> loadedModules = new ConcurrentHashMap<>();
    private static final ExecutorService asyncExecutor = Executors.newSingleThreadExecutor();

    private FlowManager() {
    }

    public static synchronized void init(FlowConfig flowConfig) {
        config = flowConfig;
    }

    public static FlowConfig getConfig() {
        return config;
    }

    public static Context getContext() {
        if (config == null) {
            throw new IllegalStateException("FlowManager.init() was not called");
        }
        return config.getContext();
    }

    /** Registers the databases of one module; a database registered before keeps its definition. */
    public static synchronized void initModule(Class<? extends DatabaseHolder> holderClass) {
        if (loadedModules.containsKey(holderClass)) {
            return;
        }
        DatabaseHolder holder;
        try {
            holder = holderClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new InvalidDBConfiguration("Cannot load " + holderClass + ": " + e);
        }
        for (DatabaseDefinition definition : holder.getDatabaseDefinitions()) {
            Class<?> databaseClass = definition.getAssociatedDatabaseClassFile();
            if (databaseByClass.containsKey(databaseClass)) {
                continue;
            }
            databaseByClass.put(databaseClass, definition);
            databaseByName.put(definition.getDatabaseName(), definition);
        }
        for (Map.Entry<Class<?>, DatabaseDefinition> entry : holder.databaseForTable.entrySet()) {
            DatabaseDefinition registered = databaseByClass.get(entry.getValue().getAssociatedDatabaseClassFile());
            if (!databaseByTable.containsKey(entry.getKey())) {
                databaseByTable.put(entry.getKey(), registered);
            }
        }
        loadedModules.put(holderClass, Boolean.TRUE);
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = databaseByClass.get(databaseClass);
        if (definition == null) {
            throw new InvalidDBConfiguration("Database " + databaseClass.getName() + " is not registered");
        }
        return definition;
    }

    public static DatabaseDefinition getDatabase(String databaseName) {
        DatabaseDefinition definition = databaseByName.get(databaseName);
        if (definition == null) {
            throw new InvalidDBConfiguration("Database " + databaseName + " is not registered");
        }
        return definition;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = databaseByTable.get(table);
        if (definition == null) {
            throw new InvalidDBConfiguration("Model " + table.getName() + " is not registered with a database");
        }
        return definition;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        ModelAdapter<T> adapter = getDatabaseForTable(table).getModelAdapterForTable(table);
        if (adapter == null) {
            throw new InvalidDBConfiguration("Model " + table.getName() + " has no table adapter");
        }
        return adapter;
    }

    public static <T> QueryModelAdapter<T> getQueryModelAdapter(Class<T> queryModel) {
        QueryModelAdapter<T> adapter = getDatabaseForTable(queryModel).getQueryModelAdapterForQueryClass(queryModel);
        if (adapter == null) {
            throw new InvalidDBConfiguration("Query model " + queryModel.getName() + " has no adapter");
        }
        return adapter;
    }

    /** The table adapter of a model class, or the query adapter of a query model class. */
    public static <T> InstanceAdapter<T> getInstanceAdapter(Class<T> modelClass) {
        DatabaseDefinition definition = getDatabaseForTable(modelClass);
        InstanceAdapter<T> adapter = definition.getModelAdapterForTable(modelClass);
        if (adapter == null) {
            adapter = definition.getQueryModelAdapterForQueryClass(modelClass);
        }
        if (adapter == null) {
            throw new InvalidDBConfiguration("Model " + modelClass.getName() + " has no adapter");
        }
        return adapter;
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    public static ExecutorService getAsyncExecutor() {
        return asyncExecutor;
    }
}
