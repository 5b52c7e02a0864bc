/*
 * Rates the draw-over-other-apps check. When VersionChecks.isOverS() holds, the result depends on
 * whether the screen-cover accessibility service is ready. Otherwise it reuses the
 * DrawOverlayNotAllowed permission item's status.
 */
package app.safety.status;

import android.content.Context;

import com.dorvira.alyac.screen_cover.ScreenCoverAccessibilityService;

import app.util4.VersionChecks;
import permissions.PermissionCheckItem;
import kotlin.jvm.internal.Intrinsics;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

/**
 * 다른 앱 위에 그리기 권한 안드로이드 12이상으로 레이어이벤트 추가
 * 
 *
 */

public final class OverlayPermissionEvaluator extends CachedIssueEvaluator {

	@Override
	public final IssueStatus doEvaluateStatus(Context context) {

		if (VersionChecks.isOverS()) {
			if (ScreenCoverAccessibilityService.Companion.isReadyForUse()) {
				return IssueStatus.Normal;
			} else {
				return IssueStatus.Dangerous;
			}
		} else {
			IssueStatus drawOverlayStatus = PermissionCheckItem.DrawOverlayNotAllowed.getStatus();
			// A null status from the permission item throws NullPointerException instead of being
			// returned.
			Intrinsics.checkNotNull(drawOverlayStatus);
			return drawOverlayStatus;
		}
	}
}
