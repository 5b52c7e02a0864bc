/*
 * Shows the detected items recorded for one past scan as a grouped, expanded list. The caller puts
 * the scan record's id and a page title into the fragment arguments. onCreate reads the id, and
 * onCreateView loads that scan's detected items from ScanSummaryRepository, groups them with
 * DetectedItemGroupBuilder and hands the groups to a FlexibleAdapter on the recycler view. If the
 * scan has no detected items, the page pops itself off the back stack instead of showing an empty
 * list. Item clicks and events are accepted but change nothing.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.anti_virus;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.PageTitleProvider;
import app.navigation.BasePageFragment;
import butterknife.BindView;
import butterknife.ButterKnife;

import app.util4.RecyclerUtilsKt;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.event.EventListener;
import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;

import java.lang.annotation.Annotation;
import java.util.List;

//탐지이력 페이지
public class AntivirusScanDetailHistoryPageFragment extends BasePageFragment implements FlexibleAdapter.OnItemClickListener, PageTitleProvider, EventListener {
    /**
     * Argument key for the page title read by getPageTitle; when the key or the arguments are
     * missing the title is an empty string.
     */
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    /**
     * Argument key for the scan record id; onCreate throws without it, so every launch of this
     * page must set it.
     */
    public static final String EXTRA_ID = "EXTRA_ID";
    @BindView(R.id.recycler_view_history)
    RecyclerView mHistoryRecyclerView;
    /**
     * Set once in onCreate from EXTRA_ID and used in onCreateView to look up the scan's detected
     * items.
     */
    public long scanHistoryId;
    /**
     * Built only while null, so a recreated view reuses the same groups and expansion state
     * instead of querying the repository again.
     */
    public FlexibleAdapter adapter;

    @Override
    public CharSequence getPageTitle(Context c, Bundle arguments) {
        return arguments == null ? "" : arguments.getString(EXTRA_TITLE, "");
    }

    @Override
    public int getTitleStringId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_antivirus_detail_history;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        // Tests for the key itself because getLong would otherwise quietly fall back to 0 for a
        // missing id.
        if (arguments == null || !arguments.containsKey(EXTRA_ID)) {
            throw new IllegalArgumentException("must have ID!!");
        }
        scanHistoryId = arguments.getLong(EXTRA_ID, 0L);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) return null;

        ButterKnife.bind(this, view);

        if (adapter == null) {
            List<AntiVirusOnAccessScanDetectedItem> items = app.scan5.ScanSummaryRepository.INSTANCE.getScanDetectedItem(scanHistoryId);
            // With nothing to show the page closes itself and skips all list setup; adapter stays
            // null, so a later onCreateView queries again.
            if (items == null || items.isEmpty()) {
                popBackStackFragment();
                return view;
            }
            final List detectedList = new app.antivirus.detected.DetectedItemGroupBuilder().get(getContext(), items);
            adapter = new FlexibleAdapter(detectedList, this);
            adapter.setUnlinkAllItemsOnRemoveHeaders(true).expandItemsAtStartUp();
        }


        // Layout manager, adapter and divider are applied on every call because each inflation
        // creates a new recycler view, while the adapter may be a reused one.
        mHistoryRecyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));
        mHistoryRecyclerView.setAdapter(adapter);
        mHistoryRecyclerView.setHasFixedSize(true);
        RecyclerUtilsKt.disableItemAnimate(mHistoryRecyclerView);

        Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.list_divider);
        mHistoryRecyclerView.addItemDecoration(new uk.SectionDividerDecoration(divider));

        return view;
    }

    @Override
    public Bundle getParameter(Event event, Annotation anno) {
        return null;
    }

    @Override
    public String getCustomLabel(Event event, Annotation anno) {
        return "";
    }

    @Override
    public void onEvent(Event event) {
    }

    @Override
    public boolean onItemClick(View view, int position) {
        return false;
    }
}
