package app.scan5;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

/**
 * Saves a batch of models, such as the debug dummy rows, one after another.
 */
public class ModelBatchInserter {

    public void execute(List<? extends BaseModel> models) {
        for (BaseModel model : models) {
            model.save();
        }
    }
}
