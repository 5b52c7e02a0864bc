/*
 * Registers the splash group task and the repackage check task under string keys. The check task
 * takes its Context from the initializer, so the initializer's context must already be injected.
 */
package app.repackage.check;

import java.util.HashMap;
import java.util.Map;

import app.task3.TaskProvider;

public final class CheckTaskProvider extends TaskProvider {
    public final HashMap tasks = new HashMap();

    public CheckTaskProvider(RepackageInitializer repackageInitializer) {
        tasks.put("SPLASH_GROUP_TASK", new CheckGroupTask());
        tasks.put("REPACKAGE_CHECKER", new RepackageCheckTask(repackageInitializer.mContext));
    }

    @Override
    public final Map getTaskMap() {
        return tasks;
    }
}
