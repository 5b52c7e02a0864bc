/*
 * Reports Warning when the app locker preferences hold neither a PIN code key nor a pattern key,
 * and Normal when either one is present.
 */
package app.safety.status;

import android.content.Context;
import android.text.TextUtils;

import app.prefs.AppLockerPreferences;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

/**
 * 화면 잠금 설정 여부 처리
 * 
 *
 */
public class ScreenLockEvaluator extends CachedIssueEvaluator {

	@Override
	public final IssueStatus doEvaluateStatus(Context context) {
		AppLockerPreferences instance = AppLockerPreferences.INSTANCE;
		// TextUtils.isEmpty treats null and empty keys alike.
		if(TextUtils.isEmpty(instance.getPinCodeKey()) && TextUtils.isEmpty(instance.getPatternKey())){
			return IssueStatus.Warning;
		}else{
			return IssueStatus.Normal;
		}
	}
}
