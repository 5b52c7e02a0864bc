/*
 * Forwards each received event to the owning solving fragment, which refreshes its issue title,
 * summary, status and solve button from the subclass getters.
 */
package app.progress;

import app.event.EventListener;

import com.dorvira.alyac.event.Event;

public final class IssueUpdateListener implements EventListener
{
    public final SolvingFragment fragment;
    
    public IssueUpdateListener(final SolvingFragment solvingFragment) {
        this.fragment = solvingFragment;
    }
    
    @Override
    public void onEvent(final Event event) {
        this.fragment.updateIssueUi(event);
    }
}
