/*
 * Turns a close-request event into back navigation: when fired, it asks the solving fragment's
 * activity, if the fragment is still attached, to dispatch a back press.
 */
package app.progress;

import androidx.fragment.app.Fragment;

import app.event.EventListener;

import com.dorvira.alyac.event.Event;

public final class CloseFragmentListener implements EventListener
{
    public final SolvingFragment fragment;
    
    public CloseFragmentListener(final SolvingFragment solvingFragment) {
        this.fragment = solvingFragment;
    }
    
    @Override
    public void onEvent(final Event event) {
        final Fragment solvingFragment = this.fragment;
        if (solvingFragment.getActivity() != null) {
            solvingFragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
