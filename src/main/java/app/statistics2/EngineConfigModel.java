/*
 * DBFlow model with an id, a creation timestamp in epoch milliseconds set at construction, and
 * three strings; the three-argument constructor fills only the strings.
 */
package app.statistics2;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class EngineConfigModel extends BaseModel {

    public long id;

    public long timestamp = System.currentTimeMillis();

    public String url;

    public String engineType;

    public String levelType;

    public EngineConfigModel() {
    }

    public EngineConfigModel(String url, String engineType, String levelType) {
        this.url = url;
        this.engineType = engineType;
        this.levelType = levelType;
    }
}
