/*
 * Base page that shows its cards in a RecyclerView fed by the adapter each subclass supplies
 * through getCardAdapter. onCreateView finds the list and the header bar in the inflated layout.
 * It wires the list at once when the host is a SubPageActivity or this page is the selected one,
 * and otherwise posts the wiring to the main-thread handler. Bus events refresh, animate or remove
 * cards in the adapter. onDestroy asks the card views to unregister a bus stop for each item's
 * class. advertiseVisibleFragments2 is filled by injection and decides isAdvertiseVisibleFragment.
 */
package app.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.card.EventBusStop;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.SelectedPageTracker;
import app.settings2.CardSpacingDecoration;
import app.settings2.CommonPreferenceFragment;
import app.settings2.SettingsMenuAdapter;
import task.MainThreadHandler;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

import event.bus.EventBuses;
import event.bus.EventTarget;

import java.lang.annotation.Annotation;
import java.util.List;

public abstract class BaseCardViewPageFragment extends HiltBaseFragment {
    public RecyclerView recyclerView;
    public CustomHeaderBarLayout headerBarLayout;
    /**
     * This is added to the list in onCreateView only if it was set before the view was created.
     * While it is null, no decoration is added.
     */
    public CardSpacingDecoration itemDecoration = null;
    public final MainThreadHandler postHandler = new MainThreadHandler();
    /**
     * List of page classes filled by injection. While it is null, isAdvertiseVisibleFragment
     * returns false.
     */
    public List<Class<? extends BasePageFragment>> advertiseVisibleFragments2;

    public boolean canScrollVertically(int i) {
        RecyclerView recyclerView2 = this.recyclerView;
        // Returns false while no view exists, because onDestroyView clears recyclerView.
        return recyclerView2 != null && recyclerView2.canScrollVertically(i);
    }

    /**
     * Linear search for the first adapter item whose type is the same instance as itemProvider,
     * compared by reference and not with equals. It returns -1 when there is no adapter, no item
     * list or no match. The cast means that calling it on a page that is not a
     * CommonPreferenceFragment throws ClassCastException.
     */
    public final int indexOfItemType(ItemProvider itemProvider) {
        CommonPreferenceFragment preferenceFragment = (CommonPreferenceFragment) this;
        SettingsMenuAdapter settingsMenuAdapter = preferenceFragment.adapter;
        if (settingsMenuAdapter == null || settingsMenuAdapter.getItems() == null) {
            return -1;
        }
        int i = 0;
        List<SuggestionItem> items = preferenceFragment.adapter.getItems();
        while (i < items.size()) {
            if (items.get(i).getItemType() != itemProvider) {
                i++;
            } else {
                return i;
            }
        }
        return -1;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // A null view from the parent leaves nothing to wire, so null is returned as is.
        if (onCreateView == null) {
            return null;
        }
        // The list id is read from com.igaworks.ssp.R rather than from the app's own R.
        this.recyclerView = (RecyclerView) onCreateView.findViewById(com.igaworks.ssp.R.id.recycler_view);
        CardSpacingDecoration cardSpacingDecoration = this.itemDecoration;
        if (cardSpacingDecoration != null) {
            this.recyclerView.addItemDecoration(cardSpacingDecoration);
        }
        this.headerBarLayout = (CustomHeaderBarLayout) onCreateView.findViewById(R.id.layout_custom_header_bar);
        // A sub-page host or the currently selected page is wired at once. Any other page is wired
        // one main-thread turn later.
        if ((getActivity() instanceof SubPageActivity) || SelectedPageTracker.INSTANCE.getCurrentSelectedPage() == this) {
            setupRecyclerView();
            // onSetupComplete runs right after the wiring on both paths, so a subclass can count
            // on the adapter being attached when it is called.
            onSetupComplete();
        } else {
            // Defer the list setup while this page is not the selected one.
            this.postHandler.post(new CardViewSetupRunnable(this));
        }
        return onCreateView;
    }

    public void onSetupComplete() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // One UnregisterBusStop message is sent per item, keyed by the item's class, so items that
        // share a class send the same message more than once.
        for (SuggestionItem suggestionItem : getCardAdapter().getItems()) {
            EventBuses.postTo(EventType.UnregisterBusStop, new ParamMap(suggestionItem.getClass()), EventTarget.toCardViews);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment outlives its view, so these references are dropped here.
        // canScrollVertically and CardViewSetupRunnable both check recyclerView for null.
        this.recyclerView = null;
        this.headerBarLayout = null;
    }

    public abstract EventBusStop getCardAdapter();

    public boolean isAdvertiseVisibleFragment() {
        List<Class<? extends BasePageFragment>> list = this.advertiseVisibleFragments2;
        if (list != null) {
            // Matches the exact runtime class only, so a subclass of a listed class does not
            // match.
            return list.contains(getClass());
        }
        return false;
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.type) {
            case RefreshPageFragment:
            case OnUiUpdate:
                // A page refresh and a UI update both rebind every card.
                getCardAdapter().notifyDataSetChanged();
                return;
            case RequestAnimation:
                getCardAdapter().requestCardAnimation();
                return;
            case CancelAnimation:
                getCardAdapter().cancelCardAnimation();
                return;
            case NotifyItemRemoved:
                // The event must carry an Integer under ParamKey.Offset. A missing value throws
                // NullPointerException when it is unboxed.
                getCardAdapter().notifyItemRemoved(((Integer) event.params.get(ParamKey.Offset)).intValue());
                return;
            default:
                return;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_card_layout;
    }

    public final void setupRecyclerView() {
        // Does nothing while the fragment is detached. Once the activity exists, recyclerView must
        // already be set.
        if (getActivity() != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            this.recyclerView.setHasFixedSize(true);
            this.recyclerView.setLayoutManager(linearLayoutManager);
            this.recyclerView.setAdapter(getCardAdapter());
            RecyclerView.ItemAnimator itemAnimator = this.recyclerView.getItemAnimator();
            if (itemAnimator != null && (itemAnimator instanceof DefaultItemAnimator)) {
                DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) itemAnimator;
                // With change animations off, a card rebound by notifyItemChanged is redrawn in
                // place instead of cross-fading.
                defaultItemAnimator.setSupportsChangeAnimations(false);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
    }

    @Override
    public abstract String getCustomLabel(Event event, Annotation annotation);

    @Override
    public abstract Bundle getParameter(Event event, Annotation annotation);
}
