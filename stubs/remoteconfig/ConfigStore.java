// Stand-in for Firebase Remote Config's store of fetched configs (not served by Maven Central), kept in memory.
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigStore {
    private Object configs;

    public synchronized Task<Object> put(Object configs) {
        this.configs = configs;
        return Tasks.forResult(configs);
    }
}
