/*
 * Names a DBFlow model class and a delete step, queued through DeleteTask.
 */
package statistics;

import com.raizlabs.android.dbflow.structure.BaseModel;

import org.jetbrains.annotations.NotNull;

public interface Deletable {
    @NotNull
    Class<? extends BaseModel> getDeleteModelClass();

    void delete();
}
