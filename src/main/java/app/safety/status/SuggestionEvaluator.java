/*
 * Counts scan summary records since the last suggestion date and raises Suggestion once there are
 * ten or more. The date is stored under LAST_SUGGESTION_DATE, falls back to the first-used time,
 * and reset moves it to now. getAnalysedDate, getCount and reset read the injected context field,
 * so injection must happen before they are called; evaluation uses its argument instead.
 */
package app.safety.status;

import android.content.Context;
import android.content.SharedPreferences;

import app.scan5.ScanSummaryRepository;
import safety.issue.AnalysedDateIssue;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.IssueStatus;
import safety.issue.Resettable;

/**
 *	보안 제안 항목 확인
 *
 */
public final class SuggestionEvaluator extends CachedIssueEvaluator implements CountIssue, AnalysedDateIssue, Resettable{
	
	/**
	 * Filled by SuggestionEvaluatorMembersInjector; stays null until then.
	 */
	public Context context;
	@Override
	public final IssueStatus doEvaluateStatus(Context context) {
		IssueStatus issueStatus = IssueStatus.Normal;
		SharedPreferences sharedPreferences = context.getSharedPreferences("SharePreferencePublicBoard", Context.MODE_PRIVATE);
		long lastRecordDate = sharedPreferences.getLong("LAST_SUGGESTION_DATE", ScanSummaryRepository.INSTANCE.getFirstUsedTime());	
		long currentTime = System.currentTimeMillis();
		long count = ScanSummaryRepository.INSTANCE.getAllRecordDataCount(lastRecordDate, currentTime);
		// For example, 9 records since the last date stay Normal, while 10 become Suggestion.
		if(count >= 10){
			issueStatus = IssueStatus.Suggestion;
		}
		
		return issueStatus;
	}
	
	@Override
	public long getAnalysedDate() {
		long lastRecordDate = context.getSharedPreferences("SharePreferencePublicBoard", Context.MODE_PRIVATE)
				.getLong("LAST_SUGGESTION_DATE", ScanSummaryRepository.INSTANCE.getFirstUsedTime());
		
		return lastRecordDate;
	}
	@Override
	public int getCount() {
		long lastRecordDate = context.getSharedPreferences("SharePreferencePublicBoard", Context.MODE_PRIVATE)
				.getLong("LAST_SUGGESTION_DATE", ScanSummaryRepository.INSTANCE.getFirstUsedTime());
		long currentTime = System.currentTimeMillis();
		long count = ScanSummaryRepository.INSTANCE.getAllRecordDataCount(lastRecordDate, currentTime);
		// This narrowing cast would wrap for counts above Integer.MAX_VALUE.
		return (int)count;
	}
	
	@Override
	public void reset(Context context) {
		// Writes through the injected field rather than the argument. Afterwards, count and
		// evaluation include only records from now on.
		this.context.getSharedPreferences("SharePreferencePublicBoard", Context.MODE_PRIVATE)
				.edit()
				.putLong("LAST_SUGGESTION_DATE", System.currentTimeMillis())
				.apply();
	}
}
