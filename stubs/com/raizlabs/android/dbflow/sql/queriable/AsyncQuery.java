// Stand-in for DBFlow 4, which Maven Central doesn't serve: runs a query on the background executor.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;

public class AsyncQuery<TModel> {
    private final BaseModelQueriable<TModel> queriable;

    public AsyncQuery(BaseModelQueriable<TModel> queriable) {
        this.queriable = queriable;
    }

    public void execute() {
        FlowManager.getAsyncExecutor().execute(queriable::execute);
    }
}
