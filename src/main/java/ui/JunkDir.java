/*
 * Row model for one junk directory: its path and aes-prefixed path, type fields, whitelist type
 * and a reference to its owning AppLeftOver.
 */
package ui;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class JunkDir extends BaseModel{
    public long id;

    public String junkDir;

    public String aesJunkDir;

    public int type;

    public String typeDesc;

    public int whitelistType;

    public AppLeftOver appLeftOver;

    //getter & setter
    public String getAesJunkDir() {
        return aesJunkDir;
    }

    public void setJunkDir(String junkDir) {
        this.junkDir = junkDir;
    }

}
