/*
 * Deletes, one by one, each model QueryHelper returns for the Deletable's model class.
 */
package statistics;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import sysinfo.db.QueryHelper;

public abstract class ModelDeleter {
    public static void delete(@NotNull Deletable deletable) {
        List<BaseModel> list = new QueryHelper((Class<BaseModel>) (Class) deletable.getDeleteModelClass()).get();

        // A null or empty result leaves nothing to delete, so the loop is skipped.
        if (list != null && !list.isEmpty()) {
            for (BaseModel baseModel : list) {
                baseModel.delete();
            }
        }

        String simpleName = deletable.getDeleteModelClass().getSimpleName();
    }
}
