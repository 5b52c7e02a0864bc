/*
 * Holds one exclusion row: a path, whether it is an installed app, and the detection name, type,
 * score and engine stored with it, with id filled in after saving.
 */
package antivirus.exclusion;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ExcludeItem extends BaseModel {

    public Long id;

    public String path;
    public Boolean isInstalledApp;

    public String malName;
    public Integer malType;
    public Integer score;
    public String engineName;

    public ExcludeItem() {
    }

    /**
     * Boxes installed, malType and score into their wrapper fields and leaves id null, so the row
     * has no key until it is inserted.
     */
    public ExcludeItem(String path, boolean installed, String malName, int malType, int score, String engineName) {
        this.path = path;
        this.isInstalledApp = installed;
        this.malName = malName;
        this.malType = malType;
        this.score = score;
        this.engineName = engineName;
    }
}
