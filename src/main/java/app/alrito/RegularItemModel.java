/*
 * Holds a long id and one text value named regular; the one-argument constructor sets only the
 * text, leaving id at 0.
 */
package app.alrito;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class RegularItemModel extends BaseModel {

    public long id;

    public String regular;

    public RegularItemModel() {
    }

    public RegularItemModel(String regular) {
        this.regular = regular;
    }
}
