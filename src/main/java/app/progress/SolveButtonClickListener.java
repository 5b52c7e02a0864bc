/*
 * Click handler for the solve button; it calls onClickSolveButton, which by default runs the
 * subclass's onSolve.
 */
package app.progress;

import android.view.View;

public final class SolveButtonClickListener implements View.OnClickListener
{
    public final SolvingFragment fragment;
    
    public SolveButtonClickListener(final SolvingFragment solvingFragment) {
        this.fragment = solvingFragment;
    }
    
    @Override
    public void onClick(final View view) {
        this.fragment.onClickSolveButton();
    }
}
