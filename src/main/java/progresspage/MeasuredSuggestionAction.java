package progresspage;

import app.util4.ChildMeasureCallback;

import com.dorvira.alyac.user_interface.pages.progress.BaseSuggestionFragment;

/**
 * Runs once the suggestion page's body layout is measured. Setting measured stops onResume from
 * registering another hook.
 */
public final class MeasuredSuggestionAction implements ChildMeasureCallback {
    public final BaseSuggestionFragment fragment;

    public MeasuredSuggestionAction(BaseSuggestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAfterMeasured() {
        fragment.measured = true;
    }
}
