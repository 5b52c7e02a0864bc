package app.safety.status;

import android.app.Application;
import android.content.Context;

import permissions.PermissionGroups;
import permissions.SettingsCheckEvaluator;
import permissions.UnderQPermissionEvaluator;
import safety.issue.BreakableIssue;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueCategory;
import safety.issue.IssueStatus;

/**
 * Issues of the screen cover, the screenshot capture and the security notice: the overlay
 * permission, the storage permission that capture needs, and an unseen security notice.
 */
public enum ScreenCoverPermission implements BreakableIssue {
	ScreenCoverPermissionDenied(IssueCategory.ScreenCover, new OverlayPermissionEvaluator()),
	CaptureScreenshotPermissionDenied(IssueCategory.CaptureScreenshot, new UnderQPermissionEvaluator(PermissionGroups.STORAGE)),
	SecurityNoticeNew(IssueCategory.SecurityNotice, new SettingsCheckEvaluator(13)),
	;

	private Context mContext;
	private final IssueCategory mCategory;
	private final CachedIssueEvaluator mEvaluator;

	private ScreenCoverPermission(IssueCategory category, CachedIssueEvaluator evaluator) {
		mEvaluator = evaluator;
		mCategory = category;
	}

	@Override
	public IssueCategory getCategory() {
		return mCategory;
	}

	@Override
	public IssueStatus getStatus() {
		return mEvaluator.evaluateStatus(mContext);
	}

	@Override
	public boolean isBreakable() {
		return getStatus().equals(IssueStatus.Normal) || getStatus().equals(IssueStatus.Suggestion);
	}

	@Override
	public void setAppContext(Application application) {
		mContext = application.getApplicationContext();
	}

	@Override
	public CachedIssueEvaluator getEvaluator() {
		return mEvaluator;
	}
}
