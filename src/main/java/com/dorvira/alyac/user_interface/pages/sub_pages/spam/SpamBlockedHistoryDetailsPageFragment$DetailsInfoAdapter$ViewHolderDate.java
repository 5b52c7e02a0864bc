/*
 * A RecyclerView row holder for a date header row; its single TextView field is assigned by the
 * matching ViewBinding class, not by this constructor.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.spam;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvira.alyac.R;

class SpamBlockedHistoryDetailsPageFragment$DetailsInfoAdapter$ViewHolderDate extends RecyclerView.ViewHolder {
    @BindView(R.id.text_view_spam_blocked_header) TextView date;

    public SpamBlockedHistoryDetailsPageFragment$DetailsInfoAdapter$ViewHolderDate(View view) {
        super(view);
    }
}
