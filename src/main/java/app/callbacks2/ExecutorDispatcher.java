package app.callbacks2;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.applovin.sdk.AppLovinSdkUtils;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements Executor {

    public final int caseIndex;

    public ExecutorDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }


    @Override
    public final void execute(Runnable runnable) {
        // The index picks where the task runs: 0 on the UI thread through AppLovinSdkUtils, 1
        // inline before execute returns, 2 on the main thread, 3 on the disk I/O executor, and
        // others are dropped, as CompositingVideoSinkProvider's no-op executor does.
        switch (this.caseIndex) {
            case 0:
                AppLovinSdkUtils.runOnUiThread(runnable);
                break;
            case 1:
                runnable.run();
                break;
            case 2:
                ArchTaskExecutor.getInstance().postToMainThread(runnable);
                break;
            case 3:
                ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                break;
            default:
                // CompositingVideoSinkProvider's no-op executor: the task is dropped.
                break;
        }
    }
}
