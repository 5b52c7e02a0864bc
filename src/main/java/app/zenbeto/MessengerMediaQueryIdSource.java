/*
 * Converts the messenger-media evaluator's analysed date from milliseconds into whole hours and
 * looks it up in idRanges; for example, 7,200,000 ms gives key 2. Non-positive values and other
 * evaluator types use key 0.
 */
package app.zenbeto;

import com.google.common.collect.RangeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.safety.CleanupItem;
import safety.issue.AnalysedDateIssue;
import safety.issue.IssueEvaluator;

public final class MessengerMediaQueryIdSource implements QueryIdSource {

	public RangeMap<Long, String> idRanges;

	@Override
	public String getQueryId() {
		IssueEvaluator evaluator = CleanupItem.MessengerMediaFileCleaned.getEvaluator();
		if (evaluator instanceof AnalysedDateIssue) {
			long analysedDate = ((AnalysedDateIssue) evaluator).getAnalysedDate();
			long hours = analysedDate > 0L ? TimeUnit.MILLISECONDS.toHours(analysedDate) : 0L;
			return idRanges.get(hours);
		}
		return idRanges.get(0L);
	}

	@Override
	public List<String> getQueryIds() {
		// One entry per mapped range, so an id shared by two ranges appears twice.
		return new ArrayList<String>(idRanges.asMapOfRanges().values());
	}
}
