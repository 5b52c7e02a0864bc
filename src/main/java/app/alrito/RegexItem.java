/*
 * DBFlow model holding one regular-expression string plus its database row id.
 */
package app.alrito;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class RegexItem extends BaseModel {

    public long id;

    public String exRegular;


    public RegexItem(){

    }

    public RegexItem(String exRegular){
        this.exRegular = exRegular;
    }
}
