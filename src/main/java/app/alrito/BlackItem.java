/*
 * DBFlow model row holding a text value tagged with one of the BLOCK_TYPE codes; BlackItemAdapter
 * lets SQLite assign its id on insert.
 */
package app.alrito;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class BlackItem extends BaseModel {

    public static final int BLOCK_TYPE_EVENT_LINK =  0;
    public static final int BLOCK_TYPE_INSTALL_LINK =  1;
    public static final int BLOCK_TYPE_SELVEZA_WORD = 2;
    public static final int BLOCK_TYPE_BAD_TEL =  3;

    public long id;

    public String data;
    public int type;


    public BlackItem(){

    }

    public BlackItem(int type, String data){
        this.type = type;
        this.data = data;
    }

}
