/*
 * Keeps the keyword form in step with its text after every edit. It refreshes the save button and
 * the character counter, and warns when the text reaches 15 characters. The fragment's pending
 * flag records that the warning was shown. The toast therefore appears only on the first edit at
 * or past the limit, and is re-armed once the text drops below 15.
 */
package app.briberel;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvira.alyac.R;

import kotlin.jvm.internal.Intrinsics;

public final class KeywordLengthWatcher implements TextWatcher {
    public final BribeRelKeywordFragment owner;

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public KeywordLengthWatcher(BribeRelKeywordFragment bribeRelKeywordFragment) {
        this.owner = bribeRelKeywordFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        int i;
        BribeRelKeywordFragment bribeRelKeywordFragment = this.owner;
        bribeRelKeywordFragment.updateSaveButtonState();
        if (editable != null) {
            i = editable.length();
        } else {
            i = 0;
        }
        bribeRelKeywordFragment.updateKeywordCounter(i);
        // Example: typing the 15th character sets the flag and shows the toast, and a 16th shows
        // nothing. Deleting back to 14 clears the flag.
        if ((editable != null ? editable.length() : 0) >= 15) {
            if (!bribeRelKeywordFragment.getPendingFlag()) {
                bribeRelKeywordFragment.setPendingFlag(true);
                String string = bribeRelKeywordFragment.getString(R.string.noti_block_keyword_max_length, 15);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                bribeRelKeywordFragment.showToast(string);
                return;
            }
            return;
        }
        bribeRelKeywordFragment.setPendingFlag(false);
    }
}
