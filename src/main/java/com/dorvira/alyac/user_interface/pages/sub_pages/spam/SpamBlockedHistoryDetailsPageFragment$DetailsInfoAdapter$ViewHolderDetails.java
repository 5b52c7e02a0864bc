/*
 * A RecyclerView row holder for one blocked-history entry, with a time label, a marker view and a
 * log label; its fields are assigned by the matching ViewBinding class.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.spam;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvira.alyac.R;

class SpamBlockedHistoryDetailsPageFragment$DetailsInfoAdapter$ViewHolderDetails extends RecyclerView.ViewHolder {
    @BindView(R.id.text_view_time) TextView time;
    @BindView(R.id.image_view_new_marker) View newMarker;
    @BindView(R.id.text_view_spam_blocked_log) TextView log;

    public SpamBlockedHistoryDetailsPageFragment$DetailsInfoAdapter$ViewHolderDetails(View view) {
        super(view);
    }
}
