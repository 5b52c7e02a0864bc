package app.alrito;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A row of SelvezaKeywordRegularItemModel. id stays 0 until a save writes back the generated key.
 */
public class KeywordRegularItemModel extends BaseModel {

    public long id;

    public String keywordRegular;

    public KeywordRegularItemModel() {
    }

    public KeywordRegularItemModel(String keywordRegular) {
        this.keywordRegular = keywordRegular;
    }
}
