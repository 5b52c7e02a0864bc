package com.dorvira.alyac.user_interface.pages.sub_pages.spam;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;

import app.spam2.SpamCriteria;
import app.spam2.SpamMessageRecord;
import app.util4.DateUtils2;
import butterknife.ButterKnife;
import spamviews.SpamNumberFormatter;
import wq.DateHeaderRecord;

/**
 * Rows of the blocked-history details page: a date header for each DateHeaderRecord and one row per
 * blocked record, in the page's item order.
 */
public class SpamHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_DATE = 0;
    public static final int VIEW_TYPE_DETAILS = 1;

    public final SpamBlockedHistoryDetailsPageFragment page;

    public SpamHistoryAdapter(SpamBlockedHistoryDetailsPageFragment page) {
        this.page = page;
    }

    @Override
    public int getItemViewType(int position) {
        return page.items.get(position) instanceof DateHeaderRecord ? VIEW_TYPE_DATE : VIEW_TYPE_DETAILS;
    }

    @Override
    public int getItemCount() {
        return page.items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_DATE) {
            View view = inflater.inflate(R.layout.list_item_spam_blocked_date, parent, false);
            SpamBlockedHistoryDetailsPageFragment$DetailsInfoAdapter$ViewHolderDate holder = new SpamBlockedHistoryDetailsPageFragment$DetailsInfoAdapter$ViewHolderDate(view);
            ButterKnife.bind(holder, view);
            return holder;
        }
        View view = inflater.inflate(R.layout.list_item_spam_blocked_detail, parent, false);
        SpamBlockedHistoryDetailsPageFragment$DetailsInfoAdapter$ViewHolderDetails holder = new SpamBlockedHistoryDetailsPageFragment$DetailsInfoAdapter$ViewHolderDetails(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = page.items.get(position);
        if (item instanceof DateHeaderRecord) {
            ((SpamBlockedHistoryDetailsPageFragment$DetailsInfoAdapter$ViewHolderDate) holder).date
                    .setText(DateUtils2.getBestDateTimePatten(((DateHeaderRecord) item).date, "yyyy.MM.dd EEEE"));
            return;
        }
        SpamMessageRecord record = (SpamMessageRecord) item;
        SpamBlockedHistoryDetailsPageFragment$DetailsInfoAdapter$ViewHolderDetails details = (SpamBlockedHistoryDetailsPageFragment$DetailsInfoAdapter$ViewHolderDetails) holder;
        details.time.setText(DateUtils2.getBestDateTimePatten(record.date, "aa hh:mm"));
        // Like the history list, the marker keeps its space and shows only for records not yet seen.
        details.newMarker.setVisibility(record.userConfirmed ? View.INVISIBLE : View.VISIBLE);
        // The caller's number, or the blocked body when the call had no number.
        details.log.setText(TextUtils.isEmpty(record.phoneNumber)
                ? new SpamNumberFormatter(record.body).get(page.getContext(), SpamCriteria.from(record.spamType))
                : new SpamNumberFormatter(record.phoneNumber).get(page.getContext(), SpamCriteria.PhoneNumber));
    }
}
