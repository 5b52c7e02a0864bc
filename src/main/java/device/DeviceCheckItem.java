package device;

import android.app.Application;
import android.content.Context;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.util.DeviceTypeUtils;

import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueEvaluator;
import safety.issue.Issue;
import safety.issue.IssueCategory;
import safety.issue.IssueStatus;

/**
 * What the device itself can do. NotSupportFlashLight is Warning on a device without a camera
 * flash, so the flashlight shortcut is not offered there.
 */
public enum DeviceCheckItem implements Issue {
    NotSupportFlashLight(IssueCategory.DeviceStatus, new FlashLightSupportCheck());

    private final IssueCategory mCategory;
    private final IssueEvaluator mEvaluator;
    private Context mContext;

    DeviceCheckItem(IssueCategory category, IssueEvaluator evaluator) {
        mCategory = category;
        mEvaluator = evaluator;
    }

    @Override
    public IssueEvaluator getEvaluator() {
        return mEvaluator;
    }

    @Override
    public IssueCategory getCategory() {
        return mCategory;
    }

    @Override
    public IssueStatus getStatus() {
        // Until setAppContext runs, the application instance is the context.
        return mEvaluator.evaluateStatus(mContext != null ? mContext : MainApplication.getInstance());
    }

    @Override
    public void setAppContext(Application appContext) {
        mContext = appContext.getApplicationContext();
    }

    static final class FlashLightSupportCheck extends CachedIssueEvaluator {
        @Override
        public IssueStatus doEvaluateStatus(Context context) {
            return DeviceTypeUtils.hasFlash(context) ? IssueStatus.Normal : IssueStatus.Warning;
        }
    }
}
