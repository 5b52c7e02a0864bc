/*
 * Watches a keyword field for its owning KeywordBlockBottomSheet. After each edit it refreshes the
 * owner's length counter, and it shows a toast once when the text reaches 15 characters.
 */
package app.bottomsheet;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvira.alyac.R;

        public final class KeywordLengthWatcher implements TextWatcher {
            public final KeywordBlockBottomSheet owner;

            public KeywordLengthWatcher(KeywordBlockBottomSheet owner) {
                this.owner = owner;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Null text counts as length 0, which also resets the toast latch.
                int length = 0;

                if (s != null) {
                    length = s.length();
                }

                owner.updateCounter(length);

                // 최대 길이에 처음 도달했을 때만 안내 토스트를 띄운다
                if (length >= 15) {
                    // owner.isEdited latches the toast: typing to 15 shows it, further edits at 15
                    // or more stay quiet, and dropping to 14 resets it so that reaching 15 again
                    // shows it once more.
                    if (!owner.isEdited) {
                        owner.isEdited = true;

                        String msg = owner.getString(R.string.noti_block_keyword_max_length, 15);


                        owner.showToast(msg);
                    }
                } else {
                    owner.isEdited = false;
                }
            }
        }
