/*
 * Runs once the observed layout has been measured: it gives the solving fragment a new RateHolder
 * built from it and sets the measured flag so onResume stops installing hooks.
 */
package app.progress;

import rating.RateHolder;

import app.util4.ChildMeasureCallback;

public final class MeasuredListener implements ChildMeasureCallback
{
    public final SolvingFragment fragment;
    
    public MeasuredListener(final SolvingFragment solvingFragment) {
        this.fragment = solvingFragment;
    }
    
    @Override
    public void onAfterMeasured() {
        final SolvingFragment solvingFragment = this.fragment;
        solvingFragment.layoutMeasurer = new RateHolder(solvingFragment);
        solvingFragment.measured = true;
    }
}
