/*
 * Drives a suggestion page that lists subclass-supplied items in a RecyclerView. onCreate cancels
 * this class's notifications, registers on the progress-fragment bus and calls setupContent before
 * any view exists. onCreateView loads the items, builds the adapter and registers it on the bus,
 * hides the status and summary texts, sets up a ViewSizeMatcher on the body layout and shows guide
 * dialogs. Teardown runs in reverse: onDestroyView unregisters the adapter and asks each card
 * class to unregister, then onDestroy unregisters the fragment. Bus events are dispatched by type
 * through eventHandlers, which this class leaves for subclasses to fill.
 */
package com.dorvira.alyac.user_interface.pages.progress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import app.util4.MeasureHooks;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.popups.floating.FloatingFrameLayout;

import progresspage.MeasuredSuggestionAction;
import app.progress.SuggestionAdapter;

import pageflow.NextPage;

import notification.NotificationHelper;

import bottomsheet.BottomSheetManager;

import java.util.EnumMap;
import java.util.List;

import app.event.EventListener;
import app.event.ParamMap;
import app.event.EventType;

import event.bus.EventTarget;
import event.bus.EventBuses;

import org.greenrobot.eventbus.ThreadMode;

import appevaluation.AppEvaluationHost;

import app.notify.GuidePromptHelper;
import app.notify.ViewSizeMatcher;

import analytics.ScreenTarget;
import analytics.ScreenFirebaseTracker;

import app.actions.SuggestionItem;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseSuggestionFragment extends Fragment implements NextPage, EventListener, ScreenTarget, AppEvaluationHost {
    @BindView(R.id.frame_layout_text_area) ViewGroup mTextArea;
    @BindView(R.id.text_view_status) TypefaceTextView mTextViewStatus;
    @BindView(R.id.text_view_summary) TypefaceTextView mTextViewSummary;
    @BindView(R.id.recycler_view_suggestion_content) RecyclerView mSuggestionViewContent;
    @BindView(R.id.bottom_button_area) ViewGroup mBottomButtonArea;
    @BindView(R.id.image_view_induce) ImageView mImageViewInduce;
    @BindView(R.id.floating_frame_layout) FloatingFrameLayout mFloatingFrameLayout;
    @BindView(R.id.progress_bar) ProgressBar mProgressBar;
    @BindView(R.id.layout_lottie_animation) LinearLayout lottieAnimationLayout;
    @BindView(R.id.lottie_animation) LottieAnimationView lottieAnimation;
    @BindView(R.id.card_finish_suggestion_layout) ViewGroup mFinishSuggestionLayout;
    /**
     * Built by getAdapter from suggestionItems in onCreateView and registered on the bus there;
     * onDestroyView unregisters it.
     */
    public SuggestionAdapter adapter;
    public List suggestionItems;
    public ViewGroup bodyLayout;
    /**
     * While false, every onResume schedules a MeasuredSuggestionAction on bodyLayout; this class
     * only reads the flag.
     */
    public boolean measured;
    /**
     * Created in onCreateView from bodyLayout and the designed background height, and it calls
     * AfterParentMatchedListener once the match is done.
     */
    public ViewSizeMatcher parentMatchHelper;
    // Handlers for bus events, keyed by event type
    public final EnumMap eventHandlers = new EnumMap<>(EventType.class);

    /**
     * invalidate forces a redraw after setTextEx; the view stays invisible until something else
     * shows it, because onCreateView hides it.
     */
    @Override
    public final void setSummary(String summary) {
        mTextViewSummary.setTextEx(summary);
        mTextViewSummary.invalidate();
    }

    /**
     * This replaces the list with a fresh result from the subclass. It must run before getAdapter
     * in onCreateView, or the adapter would get the old or a null list.
     */
    public void loadSuggestionItems() {
        suggestionItems = getSuggestionItems();
    }

    public abstract String getHeaderSummary();

    public final void setStatus(String status) {
        mTextViewStatus.setTextEx(status);
        mTextViewStatus.invalidate();
    }

    public abstract String getHeaderTitle();

    public abstract List<SuggestionItem> getSuggestionItems();

    public abstract SuggestionAdapter getAdapter(List<SuggestionItem> suggests);

    public abstract void setupContent();

    @Override
    public void showAppEvaluationDialog() {
        GuidePromptHelper.recordAndShowAppEvaluationDialog();
    }

    /**
     * Returning true consumes the long press, so no click follows; this class does nothing else
     * with it.
     */
    @OnLongClick(R.id.suggestion_empty_area)
    public boolean onRefresh() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Notifications are looked up by the concrete subclass, so each page cancels only its own.
        NotificationHelper.fromClass(getClass()).cancelNotifications();

        EventBuses.registerBusStop(EventTarget.toProgressFragments, this);

        // This runs before onCreateView, so bound views are still null at this point.
        setupContent();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_suggestion_layout, container, false);
        ButterKnife.bind(this, view);

        bodyLayout = getActivity().findViewById(R.id.layout_body);

        // Items are reloaded each time the view is recreated, and the adapter is built from this
        // new list.
        loadSuggestionItems();
        mSuggestionViewContent.setHasFixedSize(false);
        mSuggestionViewContent.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = getAdapter(suggestionItems);
        mSuggestionViewContent.setAdapter(adapter);
        mSuggestionViewContent.setNestedScrollingEnabled(false);

        adapter.registerBusStop();

        // INVISIBLE keeps the space these texts take, so the layout does not shift when they are
        // shown later.
        mTextViewStatus.setVisibility(View.INVISIBLE);
        mTextViewSummary.setVisibility(View.INVISIBLE);

        parentMatchHelper = new ViewSizeMatcher(bodyLayout, getResources().getDimension(R.dimen.progress_background_area_height_designed_pixel));
        parentMatchHelper.setOnAfterParentMatched(new AfterParentMatchedListener(this));

        // Both dialogs are requested every time the view is created, not once per fragment.
        GuidePromptHelper.showDrawerRecommendationDialog(getContext());
        showAppEvaluationDialog();

        return view;
    }

    @Override
    public void onDestroy() {
        EventBuses.unregisterBusStop(EventTarget.toProgressFragments, this);
        super.onDestroy();
        // This empties the RecyclerView's shared pool of item views after the fragment has been
        // destroyed.
        mSuggestionViewContent.getRecycledViewPool().clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (null != adapter) {
            adapter.unregisterBusStop();
        }

        if (null != adapter) {
            // One UnregisterBusStop event goes to the card views for each adapter item, carrying
            // the item's class; a null item sends a null class.
            for (SuggestionItem item : adapter.getItems()) {
                Class itemClass = item != null ? item.getClass() : null;
                EventBuses.postTo(EventType.UnregisterBusStop, new ParamMap(itemClass), EventTarget.toCardViews);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenFirebaseTracker.INSTANCE.sendStartScreen(getActivity(), this);

        if (!measured) {
            MeasureHooks.afterMeasured(bodyLayout, new MeasuredSuggestionAction(this));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The bottom sheet is skipped when the fragment is detached or its activity is closing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        BottomSheetManager.INSTANCE.showBottomSheetDialog(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeActableItemEventMain(Event event) {
        // An event type with no mapped listener is ignored; the raw map's value is cast before it
        // is called.
        if (eventHandlers.containsKey(event.type)) {
            ((EventListener) eventHandlers.get(event.type)).onEvent(event);
        }
    }

    @Override
    public abstract NextPage next();

    @Override
    public void onEvent(Event event) {}
}
