/*
 * Single-constant enum exposing a battery issue whose status comes from one
 * BatteryOptimizationEvaluator built with the constant. setAppContext must run before getStatus,
 * because the stored application context is what gets passed to the evaluator.
 */
package app.safety.status;

import android.app.Application;
import android.content.Context;

import safety.issue.BreakableIssue;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueCategory;
import safety.issue.IssueStatus;

public enum BatteryUsingAppListNotReadyState implements BreakableIssue {
	BatteryUsingAppListIsNotReady(IssueCategory.Battery,new BatteryOptimizationEvaluator()),	
	;
	
	/**
	 * Stays null until setAppContext runs; the enum constant is shared, so every caller sees one
	 * context.
	 */
	private Context mContext;
	private final IssueCategory mCategory;
	private final CachedIssueEvaluator mEvaluator;
	
	private BatteryUsingAppListNotReadyState(IssueCategory category, CachedIssueEvaluator evaluator){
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
		// Breakable only for Normal or Suggestion; getStatus may be called twice here.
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
