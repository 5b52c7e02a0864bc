/*
 * Shows the blocked history for one blocking criterion and cause, and lets the user switch that
 * block off or back on. onCreateView reads the page arguments and loads the matching records. It
 * puts a date header before each run of same-day records, works out which rows get a section
 * divider, binds the views and attaches the adapter. The exclude button flips the block state kept
 * in preferences or the blacklist, and refreshExcludeButton redraws the button from that same
 * state. onPause marks unconfirmed records as confirmed, and onStop posts a refresh to the history
 * list page.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.spam;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.BasePageFragment;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util4.DateUtils2;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import app.event.EventListener;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

import app.spam.BlacklistManager;
import app.spam.BlockedHistory;
import app.spam.SpamCallChecker;

import event.bus.PageFragmentType;

import app.spam2.SpamCriteria;
import app.spam2.SpamMessageRecord;

import app.toast.ToastUtils;

import app.resource.ResourceUtils;

import uk.DividerItemDecoration;

import wq.BlockTypeClickListener;
import wq.DateHeaderRecord;

import app.prefs.ContactBlockPref;
import app.prefs.CommonPreferences;

public class SpamBlockedHistoryDetailsPageFragment extends BasePageFragment implements EventListener {
    /**
     * Argument keys read in onCreateView: the phone number, the criterion as an int, and the cause
     * string.
     */
    public static final String EXTRA_CAUSE = "EXTRA_CAUSE";
    public static final String EXTRA_PHONE_NUMBER = "EXTRA_PHONE_NUMBER";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    /**
     * Built on the first view creation only; its section positions are recomputed on every view
     * creation.
     */
    public SectionDividerDecoration sectionDecoration;

    /**
     * Holds DateHeaderRecord and SpamMessageRecord entries mixed together, so every entry is checked with
     * instanceof before it is cast.
     */
    public List items = new ArrayList<SpamMessageRecord>();

    /**
     * The first message record once the list is built, or null when the list is empty; its
     * spamType picks the action applied at view creation.
     */
    public SpamMessageRecord firstRecord;
    /**
     * The last non-null argument bundle seen, kept so a later view creation can go ahead when
     * getArguments returns null.
     */
    public Bundle arguments;
    public String phoneNumber;
    public SpamCriteria blockType;
    public String cause;
    /**
     * Filled on the first view creation with four listeners, each built with this fragment and an
     * index from 0 to 3.
     */
    public final EnumMap<SpamCriteria, BlockTypeAction> actionMap = new EnumMap<>(SpamCriteria.class);

    @BindView(R.id.recycler_view) RecyclerView mRecyclerBlockHistory;
    @BindView(R.id.text_view_phone_number) TextView mTextViewPhoneNumber;
    @BindView(R.id.text_view_info) TextView mTextViewInfo;
    @BindView(R.id.view_space) View mViewSpace;
    @BindView(R.id.text_view_spam_exclude_button) TextView mSpamExcludeButton;
    @BindView(R.id.image_view_icon) ShapedBackgroundIconView mImageViewIcon;

    public SpamBlockedHistoryDetailsPageFragment() {

    }

    public boolean onItemClick(View view, int position) {
        return false;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_spam_blocked_history_details;
    }

    @Override
    public int getTitleStringId() {
        return R.string.tab_title_empty;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; with no view there is nothing to bind, so null is
        // returned before any argument is read.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            return null;
        }
        final Bundle arguments = getArguments();
        // Fails only when there are neither fresh arguments nor ones kept from an earlier view
        // creation; fresh arguments replace the kept ones.
        if (arguments == null && this.arguments == null) {
            throw new IllegalArgumentException("must have intent extra!!");
        }

        if (arguments != null) {
            this.arguments = arguments;
        }

        // Missing keys fall back to an empty phone number, an empty cause and criterion code 0.
        phoneNumber = this.arguments.getString(EXTRA_PHONE_NUMBER, "");
        blockType = SpamCriteria.from(this.arguments.getInt(EXTRA_TYPE, 0));
        cause = this.arguments.getString(EXTRA_CAUSE, "");

        String lastDate = "";
        // Records for this criterion and cause; a null result and an empty one both lead to an
        // empty list.
        List<SpamMessageRecord> records = BlockedHistory.loadBlockedItems(blockType, cause);
        if (records != null && !records.isEmpty()) {
            items = new ArrayList<SpamMessageRecord>(records.size());
            for (SpamMessageRecord spamRecord : records) {
                // Each record's date is reduced to a day label. A header goes in only when that
                // label differs, ignoring case, from the previous record's label, so only
                // consecutive same-day records share a header. Example: records on days A, A, B
                // give header, record, record, header, record.
                String date = DateUtils2.getBestDateTimePatten(spamRecord.date, "yyyy.MM.dd EEEE");
                if (!date.equalsIgnoreCase(lastDate)) {
                    DateHeaderRecord e = new DateHeaderRecord();
                    e.date = spamRecord.date;
                    items.add(e);
                }

                items.add(spamRecord);
                lastDate = date;
            }
        } else {
            // This empty list is immutable, so nothing may be added to items in this case.
            items = Collections.emptyList();
        }

        // With a header placed before the first record, index 1 is that first record.
        firstRecord = items.isEmpty() ? null : (SpamMessageRecord)items.get(1);

        // Filled only once, so a recreated view keeps the same listener instances.
        if (actionMap.isEmpty()) {
            actionMap.put(SpamCriteria.Anonymous, new BlockTypeClickListener(this, 0));
            actionMap.put(SpamCriteria.NotInContact, new BlockTypeClickListener(this, 1));
            actionMap.put(SpamCriteria.PhoneNumber, new BlockTypeClickListener(this, 2));
            actionMap.put(SpamCriteria.PhoneNumberPrefix, new BlockTypeClickListener(this, 3));
        }

        if (sectionDecoration == null) {
            sectionDecoration = new SectionDividerDecoration(ResourceUtils.getDrawable(getActivity(), R.drawable.list_spam_divider));
        }
        {

            // Rows in sectionPositions get a divider drawn below them, which covers every record
            // of a date section except the last one.
            final ArrayList<Integer> headerPositions = new ArrayList<>();

            final int itemCount = items.size();
            for (int i = 0; i < itemCount; i++) {
                final Object e = items.get(i);
                if (e instanceof DateHeaderRecord) {
                    headerPositions.add(i);
                }
            }
            // The list size acts as a closing boundary, so the last header's section is measured
            // to the end of the list.
            headerPositions.add(itemCount); // 끝

            final ArrayList<Integer> sectionPositions = sectionDecoration.sectionPositions;
            sectionPositions.clear();
            for (int i = 0; i < headerPositions.size() - 1; i++) {
                // Worked example: items header, record, record, record, header, record give
                // headerPositions 0, 4, 6. Between 0 and 4 the distance is 3, which adds positions
                // 1 and 2. Between 4 and 6 it is 1, which adds nothing, so a one-record section
                // gets no inner divider.
                final int distance = headerPositions.get(i + 1) - headerPositions.get(i)- 1;
                if (distance > 1) { //헤더 다음 아이템이 둘 이상 존재.
                    for (int dist = 1; dist < distance; dist++) {
                        sectionPositions.add(headerPositions.get(i) + dist);
                    }
                }
            }
        }

        // Binding comes after the data work but before any view field is used below, including the
        // one refreshExcludeButton uses.
        ButterKnife.bind(this, view);

        if (getActivity() instanceof SubPageActivity) {
            ((SubPageActivity)getActivity()).showToolbarBottomLine(false);
        }
        mRecyclerBlockHistory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerBlockHistory.setHasFixedSize(true);
        // Besides drawing inside sections, this decoration reserves divider-height space above
        // every row but the first.
        mRecyclerBlockHistory.addItemDecoration(sectionDecoration);
        mRecyclerBlockHistory.addItemDecoration(new DividerItemDecoration(ResourceUtils.getDrawable(getActivity(), R.drawable.list_spam_divider)));
        mRecyclerBlockHistory.setAdapter(new SpamHistoryAdapter(this));

        if (firstRecord != null) {
            // The first record's spamType, not the page's blockType, selects which action is
            // applied.
            actionMap.get(SpamCriteria.from(firstRecord.spamType)).apply();
        }
        refreshExcludeButton();
        return view;
    }

    /**
     * Flips the block state for blockType, tells the user the new state with a toast, redraws the
     * button and asks the blacklist page to refresh. When no case matches, message stays empty and
     * no toast appears.
     */
    @OnClick(R.id.text_view_spam_exclude_button)
    public void onExcludeClicked() {
        String message = "";

        switch (blockType) {
            case Anonymous:
                // The preference is flipped first and then read back, so SpamCallChecker and the
                // toast both reflect the new value.
                CommonPreferences.INSTANCE.setBlockUnKnown(!CommonPreferences.INSTANCE.getBlockUnKnown());
                SpamCallChecker.INSTANCE.setBlockingUnknownNumber(CommonPreferences.INSTANCE.getBlockUnKnown());
                message = CommonPreferences.INSTANCE.getBlockUnKnown() ? getString(R.string.spam_block_unknown_dialog_on_toast) :
                    getString(R.string.spam_block_unknown_dialog_off_toast);
                break;
            case NotInContact:
                ContactBlockPref.INSTANCE.setBlockNotInContact(!ContactBlockPref.INSTANCE.getBlockNotInContact());
                SpamCallChecker.INSTANCE.setCheckingContact(ContactBlockPref.INSTANCE.getBlockNotInContact());
                message = ContactBlockPref.INSTANCE.getBlockNotInContact() ? getString(R.string.spam_block_not_in_contact_list_dialog_on_toast) :
                    getString(R.string.spam_block_not_in_contact_list_dialog_off_toast);
                break;
            case PhoneNumber:
                // For PhoneNumber and PhoneNumberPrefix, cause is the number or prefix that is
                // removed from or added back to the blacklist, depending on whether it is blocked
                // now.
                if (BlacklistManager.isBlockedPhoneNumber(cause)) {
                    message = getString(R.string.spam_toast_block_released);
                    BlacklistManager.deleteBlacklist(cause, getContext());
                } else {
                    message = getString(R.string.spam_toast_block_again);
                    BlacklistManager.addBlacklistByPhoneNumber(cause, true, true, getContext());
                }
                break;
            case PhoneNumberPrefix:
                if (BlacklistManager.isBlockedPrefix(cause)) {
                    message = getString(R.string.spam_toast_block_prefix_released, cause);
                    BlacklistManager.deleteBlacklistPrefix(cause);
                } else {
                    message = getString(R.string.spam_toast_block_prefix_again, cause);
                    BlacklistManager.addBlacklistByPhoneNumberPrefix(cause, true, true);
                }
                break;
        }
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast(getContext(), message);
        }

        // Re-reads the state that was just changed, so the button label matches the new block
        // state.
        refreshExcludeButton();
        EventTaxiHub.postRefresh(PageFragmentType.SpamBlacklistPageFragment);
    }

    /**
     * Reads the same state that onExcludeClicked flips: when it is blocked the button offers
     * release, otherwise it offers blocking again. mSpamExcludeButton must already be bound;
     * blocked stays false when blockType matches no case.
     */
    public final void refreshExcludeButton() {
        boolean blocked = false;
        switch (blockType) {
            case Anonymous:
                blocked = CommonPreferences.INSTANCE.getBlockUnKnown();
                break;
            case NotInContact:
                blocked = ContactBlockPref.INSTANCE.getBlockNotInContact();
                break;
            case PhoneNumber:
                blocked = BlacklistManager.isBlockedPhoneNumber(cause);
                break;
            case PhoneNumberPrefix:
                blocked = BlacklistManager.isBlockedPrefix(cause);
                break;
        }

        if (blocked) {
            mSpamExcludeButton.setText(R.string.spam_release_label);
            mSpamExcludeButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_spam_release, 0, 0);
        } else {
            mSpamExcludeButton.setText(R.string.spam_block_again_label);
            mSpamExcludeButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_spam_block, 0, 0);
        }
    }

    @Override
    public void onEvent(Event event) {
    }

    @Override
    public void onPause() {
        // Walks from the top and skips headers, marking and saving each record until it reaches
        // one that is already confirmed.
        for (Object object : items) {
            if (object instanceof DateHeaderRecord) {
                continue;
            }
            SpamMessageRecord record = (SpamMessageRecord) object;
            if (record.userConfirmed) {
                // Records after the first confirmed one are not checked at all.
                break;
            }

            record.userConfirmed = true;
            record.update();
        }

        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Asks the history list page to refresh once this page has stopped.
        EventTaxiHub.postRefresh(PageFragmentType.SpamBlockedHistoryFragment);
    }

    /**
     * Draws a divider under each row listed in sectionPositions and reserves divider-height space
     * above each row; the fragment owns and refills the list.
     */
    public class SectionDividerDecoration extends RecyclerView.ItemDecoration {

        public final ArrayList<Integer> sectionPositions = new ArrayList<>();
        public final Drawable divider;

        public SectionDividerDecoration(Drawable divider) {
            super();
            this.divider = divider;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            final int adapterPosition = parent.getChildAdapterPosition(view);
            // Position 0 is the first item, so no gap is reserved above the list's first row.
            if (adapterPosition == 0) {
                return;
            }

            // onDraw paints the divider into this gap, starting at the bottom of the row above.
            outRect.top = divider.getIntrinsicHeight();
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // An empty list means no section has two or more records, so there is nothing to draw.
            if (sectionPositions.isEmpty()) {
                return;
            }

            final int left = parent.getPaddingLeft();
            // Dividers span the list width inside its horizontal padding.
            final int right = parent.getWidth() - parent.getPaddingRight();

            // Each child's adapter position is read from the child itself. The last attached
            // child never gets a divider.
            final int firstVisibleItemPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);
                if (sectionPositions.contains(parent.getChildAdapterPosition(child))) {
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The divider starts below the child's bottom margin and is exactly the
                    // drawable's intrinsic height, which fills the gap that getItemOffsets
                    // reserved above the next row.
                    final int top = child.getBottom() + params.bottomMargin;
                    final int bottom = top + divider.getIntrinsicHeight();
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        }
    }
}
