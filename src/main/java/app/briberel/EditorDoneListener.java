/*
 * Saves the keyword when the soft keyboard's Done action fires, and returns true to mark the event
 * handled. Any other editor action returns false and is left to default handling.
 */
package app.briberel;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final BribeRelKeywordFragment owner;

    public EditorDoneListener(BribeRelKeywordFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        BribeRelKeywordFragment.Companion companion = BribeRelKeywordFragment.Companion;
        if (i != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        owner.saveKeyword();
        return true;
    }
}
