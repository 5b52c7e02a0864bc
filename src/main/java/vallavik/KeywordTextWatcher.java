/*
 * Keeps the prepare fragment's keyword input in step after each edit. The input layout is marked
 * active while text is present, and the fragment is asked to refresh its length display and its
 * add-keyword button. Only afterTextChanged does any work.
 */
package vallavik;

import android.text.Editable;
import android.text.TextWatcher;

public final class KeywordTextWatcher implements TextWatcher {
    public final VallaVikPrepareFragment host;

    public KeywordTextWatcher(VallaVikPrepareFragment vallaVikPrepareFragment) {
        this.host = vallaVikPrepareFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        VallaVikPrepareFragment vallaVikPrepareFragment = this.host;
        // The text is read back from the binding rather than from the passed Editable; a null
        // result counts as length 0 and deactivates the layout.
        CharSequence text = vallaVikPrepareFragment.getBinding().editKeyword.getText();
        int length = text != null ? text.length() : 0;
        vallaVikPrepareFragment.getBinding().layoutEditTextKeyword.setActivated(length > 0);
        vallaVikPrepareFragment.updateKeywordLength();
        vallaVikPrepareFragment.updateAddKeywordButton();
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
