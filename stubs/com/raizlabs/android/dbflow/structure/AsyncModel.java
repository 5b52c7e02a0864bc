// Stand-in for DBFlow 4, which Maven Central doesn't serve: runs a model's save/insert/update/delete on the background executor.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class AsyncModel<TModel extends BaseModel> {
    private final TModel model;

    public AsyncModel(TModel model) {
        this.model = model;
    }

    public void save() {
        FlowManager.getAsyncExecutor().execute(model::save);
    }

    public void insert() {
        FlowManager.getAsyncExecutor().execute(model::insert);
    }

    public void update() {
        FlowManager.getAsyncExecutor().execute(model::update);
    }

    public void delete() {
        FlowManager.getAsyncExecutor().execute(model::delete);
    }
}
