/*
 * Priority checker that always reports Middle priority.
 */
package ads.defaults;

import app.actions.Priority;
import app.actions.PriorityChecker;

public final class MiddlePriority implements PriorityChecker {
	@Override
	public Priority checkPriority(){
		return Priority.Middle;
	}
}
