/*
 * Enum singleton whose initialize injects its Context, clears the persisted repackage results when
 * the APK's dex hash has changed, and then builds the task provider.
 */
package app.repackage.check;

import android.content.Context;

import app.di3.ComponentHolder;
import app.task3.HasTaskProvider;
import app.task3.Initializable;
import app.task3.TaskProvider;

public enum RepackageInitializer implements Initializable, HasTaskProvider {
    INSTANCE;
    Context mContext;
    private TaskProvider mTaskProvider;

    private void checkDexChange() {
        if (RepackageInfo.isDexChange(this.mContext)) {
            RepackageInfo.resetInfo();
        }
    }

    @Override
    public TaskProvider getTaskProvider() {
        return this.mTaskProvider;
    }

    @Override
    public void initialize() {
        // Injection comes first because both the dex check and the provider read mContext.
        // getTaskProvider returns null until initialize has run.
        ComponentHolder.Companion.getComponent().inject(this);
        checkDexChange();
        this.mTaskProvider = new CheckTaskProvider(this);
    }
}
