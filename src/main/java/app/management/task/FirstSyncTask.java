/*
 * Sequential background task registered as "APP_INIT_INSTALLED_PACKAGE_INFO". Its run calls
 * requestFirstSyncInstalledPackage, which acts only while the first-initialize preference is set,
 * so repeated runs after a completed first sync do nothing.
 */
package app.management.task;

import java.util.concurrent.ExecutorService;

import app.event.ParamMap;
import app.task3.AbstractBackgroundTask;
import app.task3.CustomExecutorProvider;
import executor.ThreadExecutors;
import task.Canceler;
import task.PauseController;

//앱 최초 초기화 시 설치된 앱들의 패키지 정보를 넣어준다
public final class FirstSyncTask
extends AbstractBackgroundTask
implements CustomExecutorProvider {

    public final PauseController   pauseController = new PauseController();
    public final Canceler          canceler        = new Canceler();

    @Override
    public boolean couldRunWithoutActivity() {
        return false;
    }

    @Override
    public Canceler getCancelState() {
        return canceler;
    }

    @Override
    public ExecutionMode getExecutionMode() {
        return ExecutionMode.Sequential;
    }

    @Override
    public PauseController getPauseController() {
        return pauseController;
    }

    @Override
    public boolean isExclusive() {
        return false;
    }

    @Override
    public void execute2(ParamMap param_) {
        // Parameters are ignored; the one-time guard lives in AppPrefs rather than in this task,
        // so starting it again after the flag is cleared has no effect.
        InstalledAppManager.INSTANCE.requestFirstSyncInstalledPackage();
    }

    @Override
    public ExecutorService getCustomExecutor(ParamMap param_) {
        return ThreadExecutors.getThreadExecutor();
    }
}
