/*
 * Shows the detected items recorded for one scan, chosen by the scan id in the fragment arguments.
 * onCreate reads that id and refuses to run without it. onCreateView asks ScanSummaryRepository
 * for the scan's detected items, groups them with DetectedItemGroupBuilder and binds them through
 * a FlexibleAdapter. If nothing is found, the page pops itself. The page title is taken from the
 * EXTRA_TITLE argument rather than a string resource.
 */
package antivirus.history;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.antivirus.detected.DetectedItemGroupBuilder;
import app.list.item.TitledItem;
import app.navigation.BasePageFragment;
import app.navigation.PageTitleProvider;
import app.scan5.ScanSummaryRepository;
import app.util4.RecyclerUtilsKt;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.lang.annotation.Annotation;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import uk.DividerItemDecoration;

/**
 * AntiVirus scan history detail page
 */
public class AntivirusDetailHistoryFragment extends BasePageFragment
        implements FlexibleAdapter.OnItemClickListener, PageTitleProvider {

    /**
     * Required argument key holding the scan id; onCreate throws IllegalArgumentException when it
     * is absent.
     */
    public static final String EXTRA_ID         = "EXTRA_ID";
    /**
     * Optional argument key read only by getPageTitle; when it is missing the title falls back to
     * an empty string.
     */
    public static final String EXTRA_TITLE      = "EXTRA_TITLE";

    /**
     * Set once in onCreate and used in onCreateView to look up the scan's detected items.
     */
    public long scanId;
    /**
     * Built on the first onCreateView and kept on the instance, so a later view of the same
     * fragment reuses it without another repository query.
     */
    public FlexibleAdapter    adapter;
    public RecyclerView historyRecyclerView;

    @Override
    public String getCustomLabel(@NonNull Event event,
                                 @NonNull Annotation allAnnotationsOnTarget) {
        return "";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_antivirus_detail_history;
    }

    @Override
    public int getTitleStringId() {
        return 0;
    }

    @Nullable
    @Override
    public Bundle getParameter(@NonNull Event event,
                               @NonNull Annotation allAnnotationsOnTarget) {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // The presence of the key decides, not its value: an id stored as 0 is accepted, while
        // missing arguments or a missing key throw.
        if (bundle != null && bundle.containsKey(EXTRA_ID)) {
            scanId = bundle.getLong(EXTRA_ID, 0);
        } else {
            throw new IllegalArgumentException("must have ID!!");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            return null;
        }
        historyRecyclerView = view.findViewById(R.id.recycler_view_history);

        if (adapter == null) {
            List<AntiVirusOnAccessScanDetectedItem> detectedItems = ScanSummaryRepository.INSTANCE.getScanDetectedItem(scanId);
            // On a null or empty result the page removes itself and returns the view with no
            // adapter attached, so the adapter stays null and the lookup is repeated if a view is
            // created again.
            if(detectedItems == null || detectedItems.isEmpty()) {
                popBackStackFragment();
                return view;
            }
            List<TitledItem> groups = new DetectedItemGroupBuilder().get(getContext(), detectedItems);
            adapter = new FlexibleAdapter(groups, this);
            // Headers are unlinked from their items when removed, and every group starts expanded
            // so detected items are visible without a tap.
            adapter.setUnlinkAllItemsOnRemoveHeaders(true)
                    .expandItemsAtStartUp();
        }

        // A new layout manager and divider are attached to each new view, since the RecyclerView
        // is new even when the adapter is reused.
        SmoothScrollLinearLayoutManager mLayoutManager = new SmoothScrollLinearLayoutManager(getContext());
        historyRecyclerView.setLayoutManager(mLayoutManager);
        historyRecyclerView.setAdapter(adapter);
        historyRecyclerView.setHasFixedSize(true);
        RecyclerUtilsKt.disableItemAnimate(historyRecyclerView);
        Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.list_divider);
        historyRecyclerView.addItemDecoration(new DividerItemDecoration(d));

        return view;
    }

    @Override
    public boolean onItemClick(View view, int position) {
        // RecyclerViewItem Click Event
        return false;
    }

    @Override
    public void onEvent(Event event) {
    }

    @Override
    public CharSequence getPageTitle(Context context, Bundle arguments) {
        // Null arguments give an empty title instead of a NullPointerException.
        if (arguments == null) {
            return "";

        }
        return arguments.getString(AntivirusDetailHistoryFragment.EXTRA_TITLE, "");
    }
}
