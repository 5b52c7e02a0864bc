/*
 * Engine that reports its name and can check for and apply updates through an HTTP client and
 * update config.
 */
package app.scan;

import net.rentarex.BaseHttpClient;
import app.update.UpdateConfig;

public interface UpdatableEngine
{
    String getEngineName();
    boolean updating(BaseHttpClient httpClient, UpdateConfig updateConfig) throws Exception;
    boolean isNewUpdating(BaseHttpClient httpClient, UpdateConfig updateConfig) throws Exception;
}
