/*
 * Holds one entry keyed by either a phone number or a keyword, with a type code and a creation
 * time in milliseconds.
 */
package app.alrito;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ExcludeModel extends BaseModel {

    public long id;

    public Long date;

    public String phoneNumber;

    public String keyword;

    public int type;


    public static final int EXCLUDE_TYPE_NONE = 0;
    public static final int EXCLUDE_TYPE_PHONE_NUMBER = 1;
    public static final int EXCLUDE_TYPE_KEYWORD = 2;

    public ExcludeModel() {

    }
    /**
     * For a type other than 1 or 2, both text fields stay null. This constructor always sets date,
     * while the no-argument one leaves it null.
     */
    public ExcludeModel(int type, String data) {
        this.type = type;
        if (type == EXCLUDE_TYPE_PHONE_NUMBER) {
            this.phoneNumber = data;
            this.keyword = "";
        } else if (type == EXCLUDE_TYPE_KEYWORD) {
            this.phoneNumber = "";
            this.keyword = data;
        }

        date = System.currentTimeMillis();
    }

}
