// Stand-in for DBFlow 4, which Maven Central doesn't serve: stores a list of models in one transaction through their adapter.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FastStoreModelTransaction<TModel> implements ITransaction {
    private enum Mode { INSERT, SAVE, UPDATE }

    private final ModelAdapter<TModel> adapter;
    private final Mode mode;
    private final List<TModel> models;

    private FastStoreModelTransaction(Builder<TModel> builder) {
        this.adapter = builder.adapter;
        this.mode = builder.mode;
        this.models = builder.models;
    }

    public static <TModel> Builder<TModel> insertBuilder(ModelAdapter<TModel> adapter) {
        return new Builder<>(adapter, Mode.INSERT);
    }

    public static <TModel> Builder<TModel> saveBuilder(ModelAdapter<TModel> adapter) {
        return new Builder<>(adapter, Mode.SAVE);
    }

    public static <TModel> Builder<TModel> updateBuilder(ModelAdapter<TModel> adapter) {
        return new Builder<>(adapter, Mode.UPDATE);
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        for (TModel model : models) {
            switch (mode) {
                case INSERT:
                    adapter.insert(model, databaseWrapper);
                    break;
                case UPDATE:
                    adapter.update(model, databaseWrapper);
                    break;
                default:
                    adapter.save(model, databaseWrapper);
                    break;
            }
        }
    }

    public static final class Builder<TModel> {
        private final ModelAdapter<TModel> adapter;
        private final Mode mode;
        private final List<TModel> models = new ArrayList<>();

        private Builder(ModelAdapter<TModel> adapter, Mode mode) {
            this.adapter = adapter;
            this.mode = mode;
        }

        public Builder<TModel> add(TModel model) {
            models.add(model);
            return this;
        }

        public Builder<TModel> addAll(Collection<? extends TModel> collection) {
            if (collection != null) {
                models.addAll(collection);
            }
            return this;
        }

        public FastStoreModelTransaction<TModel> build() {
            return new FastStoreModelTransaction<>(this);
        }
    }
}
