package collect;

import java.util.List;

import app.statistics2.EngineConfigModel;

/**
 * Records the URLs of a smishing detection with the engine and level that found them, for the
 * statistics upload.
 */
public enum FailCollector {
    INSTANCE;

    public void sendIfFailCollect(List<String> urls, String engineType, String levelType) {
        for (String url : urls) {
            new EngineConfigModel(url, engineType, levelType).save();
        }
    }
}
