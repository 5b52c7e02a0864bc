/*
 * Click handler for the skip text that swaps the solving fragment for the next step in the flow.
 */
package app.progress;

import android.view.View;

public final class SkipClickListener implements View.OnClickListener
{
    public final SolvingFragment fragment;
    
    public SkipClickListener(final SolvingFragment solvingFragment) {
        this.fragment = solvingFragment;
    }
    
    @Override
    public void onClick(final View view) {
        // Calls replaceWithNext directly, so an override of onClickSkip is not reached from this
        // click.
        this.fragment.replaceWithNext();
    }
}
