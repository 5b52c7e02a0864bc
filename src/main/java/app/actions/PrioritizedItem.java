/*
 * Suggestion item whose priority is computed by an injected checker each time it is asked, and
 * which sorts higher priorities first.
 */
package app.actions;

import com.dorvira.alyac.event.Event;

public abstract class PrioritizedItem extends SuggestionItem implements Prioritized {
    public PriorityChecker priorityChecker;

    @Override
    public abstract void onEvent(Event event);

    public PrioritizedItem(PriorityChecker priorityChecker) {
        this.priorityChecker = priorityChecker;
    }

    @Override
    public Priority getPriority() {
        return this.priorityChecker.checkPriority();
    }

    @Override
    public int compareTo(SuggestionItem suggestionItem) {
        if (!(suggestionItem instanceof Prioritized)) {
            // Items without a priority compare as equal to this one.
            return 0;
        }
        // Negated so higher values come first: High (3) against Low (1) gives -1, so High sorts
        // ahead.
        return -getPriority().getValue().compareTo(((Prioritized) suggestionItem).getPriority().getValue());
    }
}
