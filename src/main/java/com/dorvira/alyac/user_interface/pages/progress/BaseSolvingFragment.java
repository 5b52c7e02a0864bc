/*
 * Drives a page that shows one detected issue with a solve button, leaving the issue texts, layout
 * and actions to subclasses. onCreate registers the fragment on the progress-fragment bus, maps
 * three event types to handler objects and then lets the subclass add its own. Bus events reach
 * subscribeActableItemEventMain on the main thread and are forwarded to the handler mapped to
 * their type. onCreateView inflates the shared layout, inserts the subclass's issue view, fills
 * the texts through updateIssueUi and sets the bottom margin from the page's marker interfaces.
 * The solve button calls solve(), and skip swaps this fragment for next().
 */
package com.dorvira.alyac.user_interface.pages.progress;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util4.DisplayUtils;
import util.ViewUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

import progresspage.CloseRequestHandler;
import progresspage.MeasuredSolvingAction;
import progresspage.SolvedIssueHandler;
import progresspage.UpdateUiHandler;

import pageflow.NextPage;
import pageflow.SolvingPage;

import java.lang.annotation.Annotation;
import java.util.EnumMap;

import events.EventHandler;
import app.event.EventType;

import skippable.SkippableFragment;

import event.bus.EventTarget;
import event.bus.EventBuses;

import adjustable.AdjustableFragment;

import org.greenrobot.eventbus.ThreadMode;

import analytics.AnalyticsScreen;
import analytics.ScreenTracked;
import analytics.ScreenTracker;

import org.greenrobot.eventbus.Subscribe;

import refresh.PageRefresher;

public abstract class BaseSolvingFragment extends Fragment implements SolvingPage, NextPage, EventHandler, AnalyticsScreen, ScreenTracked {
    /**
     * While false, every onResume schedules a MeasuredSolvingAction on bodyLayout; this class only
     * reads the flag.
     */
    public boolean measured;
    /**
     * The bound views are set by ButterKnife.bind in onCreateView, so they are null before that
     * and again after the binding is unbound.
     */
    @BindView(R.id.frame_layout_text_area) ViewGroup mTextArea;
    public @BindView(R.id.layout_custom_header_bar) CustomHeaderBarLayout layoutCustomHeaderBar;
    @BindView(R.id.text_view_title) TextView mTextViewTitle;
    @BindView(R.id.text_view_summary) TextView mTextViewSummary;
    @BindView(R.id.text_view_status) TextView mTextViewStatus;
    protected @BindView(R.id.linear_layout_detected_content) ViewGroup mIssueDetectedContent;
    protected @BindView(R.id.lineare_layout_solve_btn_area) ViewGroup mSolveButtonArea;
    protected @BindView(R.id.primary_process_button) PrimaryProcessButton mSolveButton;
    protected @BindView(R.id.image_view_main_logo) ImageView mMainLogo;
    protected @BindView(R.id.progress_bar_solve) ProgressBar mProgressbarSolve;
    @BindView(R.id.text_skip) TextView mTextViewSkip;
    @BindView(R.id.framelayout_center_contents) FrameLayout mFramelayoutCenterContents;
    public @BindView(R.id.display_ad_layout_wrapper) FrameLayout displayAdLayoutWrapper;
    public @BindView(R.id.view_layout_solve_empty_area) View viewLayoutEmptyArea;

    /**
     * The activity's R.id.layout_body, looked up in onCreateView; it is the view whose measuring
     * onResume waits for, and the same id is the container that onClickSkip replaces into.
     */
    public ViewGroup bodyLayout;
    public SolvingState solvingState;

    // Handlers for bus events, keyed by event type
    public final EnumMap eventHandlers = new EnumMap<>(EventType.class);

    /**
     * Each handler is given this fragment, and onCreate maps it to its event type.
     */
    public final SolvedIssueHandler solvedHandler = new SolvedIssueHandler(this);
    public final UpdateUiHandler updateUiHandler = new UpdateUiHandler(this);
    public final CloseRequestHandler closeHandler = new CloseRequestHandler(this);

    /**
     * Static, so it needs no fragment instance; it builds a launcher for the action and bundle and
     * starts it with a newly made OnBtnClicked event.
     */
    public static void startSolvingAction(Bundle data, String action) {
        SolvingActionLauncher launcher = new SolvingActionLauncher(action, data);
        launcher.startAction(new Event(EventType.OnBtnClicked));
    }

    public abstract void solve();

    public abstract void registerHandlers();

    /**
     * Title, colour and drawable change only when the subclass gives a title; a colour or drawable
     * id of 0 or less is skipped. The summary is always replaced, and the button is always reset
     * to an enabled green state with the current label. onUpdateLayout then receives the same
     * event, which is null on the first call from onCreateView.
     */
    public final void updateIssueUi(com.dorvira.alyac.event.Event event) {
        if (null != getIssueDetectedTitleText()) {
            mTextViewTitle.setText(getIssueDetectedTitleText());
            if (getIssueDetectedTitleColorRes() > 0) {
                mTextViewTitle.setTextColor(getResources().getColor(getIssueDetectedTitleColorRes()));
            }
            if (getIssueDetectedTitleDrawable() > 0) {
                mTextViewTitle.setCompoundDrawablesWithIntrinsicBounds(getIssueDetectedTitleDrawable(), 0, 0, 0);
            }
        }
        mTextViewSummary.setText(getIssueDetectedSummaryText());

        // An empty status hides the view. A later non-empty status makes it visible again.
        if (!TextUtils.isEmpty(getIssueDetectedStatusText())) {
            mTextViewStatus.setText(getIssueDetectedStatusText());
            mTextViewStatus.setVisibility(View.VISIBLE);
        } else {
            mTextViewStatus.setVisibility(View.GONE);
        }

        // getIssueSolveButtonText must not return null, since toString() is called on it.
        mSolveButton.setTitle(getIssueSolveButtonText().toString());
        mSolveButton.setColorType(PrimaryProcessButton.ColorType.Green);
        mSolveButton.setEnabled(true);

        onUpdateLayout(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bus registration lasts until onDestroy. The base handlers are put before
        // registerHandlers runs, so a subclass that puts one of these three types replaces the
        // base handler.
        EventBuses.registerBusStop(EventTarget.toProgressFragments, this);

        eventHandlers.put(EventType.ProgressIssueDetectedUpdateUi, updateUiHandler);
        eventHandlers.put(EventType.ProgressDetectedIssueSolved, solvedHandler);
        eventHandlers.put(EventType.RequestCloseProgressFragment, closeHandler);

        registerHandlers();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_solving_layout, container, false);
        ButterKnife.bind(this, view);

        // This needs the host activity's layout to contain R.id.layout_body by the time the view
        // is created.
        bodyLayout = getActivity().findViewById(R.id.layout_body);

        // The subclass supplies a new issue view every time the view is rebuilt.
        mIssueDetectedContent.addView(getIssueDetectedLayout(getActivity()));
        updateIssueUi(null);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // A SkippableFragment gets a 62dp bottom margin and a visible skip text. An
        // AdjustableFragment gets 0dp and leaves the skip text as the layout sets it. Any other
        // page gets 32dp and a hidden skip text. A page that is both skippable and adjustable
        // takes the skippable branch.
        if (this instanceof SkippableFragment) {
            layoutParams.bottomMargin = (int) DisplayUtils.convertDpToPixel(62, getContext());
            mTextViewSkip.setVisibility(View.VISIBLE);
        } else if (this instanceof AdjustableFragment) {
            layoutParams.bottomMargin = (int) DisplayUtils.convertDpToPixel(0, getContext());
        } else {
            layoutParams.bottomMargin = (int) DisplayUtils.convertDpToPixel(32, getContext());
            mTextViewSkip.setVisibility(View.GONE);
        }

        mFramelayoutCenterContents.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public void onDestroy() {
        // This is paired with the registration in onCreate, so events stop arriving once the
        // fragment is destroyed.
        EventBuses.unregisterBusStop(EventTarget.toProgressFragments, this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The default runs the action at once.
     */
    public void interceptBackPressed(Runnable action) {
        action.run();
    }

    @Override
    public void onPause() {
        super.onPause();
        PageRefresher.INSTANCE.refreshPageIfNeeded();
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.INSTANCE.sendStartScreen(getActivity(), this, this);

        if (!measured) {
            // The MeasuredSolvingAction runs after bodyLayout has been measured, so the sizes it
            // reads are final.
            ViewUtils.afterMeasured(bodyLayout, new MeasuredSolvingAction(this));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeActableItemEventMain(com.dorvira.alyac.event.Event event) {
        // An event type with no mapped handler is ignored; the handler map is a raw EnumMap, so
        // the value is cast before it is called.
        if (eventHandlers.containsKey(event.type)) {
            ((EventHandler) eventHandlers.get(event.type)).onEvent(event);
        }
    }

    @OnClick(R.id.primary_process_button)
    public void onClickSolveButton() {
        solve();
    }

    @OnClick(R.id.text_skip)
    public void onClickSkip() {
        // next() must return a Fragment, or the cast throws ClassCastException. The remove and the
        // replace go in one transaction, which commits at once and does not throw if state was
        // already saved.
        Fragment fragment = (Fragment) next();
        FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
        tx.remove(this);
        tx.replace(R.id.layout_body, fragment);
        tx.commitNowAllowingStateLoss();
    }

    @Override
    public abstract boolean enableIssueSolveButton();

    @Override
    public abstract String getCustomLabel(Event event, Annotation annotation);

    @Override
    public abstract View getIssueDetectedLayout(Context context);

    @Override
    public abstract CharSequence getIssueDetectedStatusText();

    @Override
    public abstract CharSequence getIssueDetectedSummaryText();

    @Override
    public abstract int getIssueDetectedTitleColorRes();

    @Override
    public abstract int getIssueDetectedTitleDrawable();

    @Override
    public abstract CharSequence getIssueDetectedTitleText();

    @Override
    public abstract CharSequence getIssueSolveButtonText();

    @Override
    public abstract Bundle getParameter(Event event, Annotation annotation);

    @Override
    public abstract NextPage next();

    /**
     * The default does nothing; bus events go through eventHandlers instead.
     */
    @Override
    public void onEvent(Event event) {}

    @Override
    public abstract void onUpdateLayout(Event event);

}
