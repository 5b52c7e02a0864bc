/*
 * Base screen for one step of an issue-solving flow. Subclasses supply the issue texts, the
 * detected-content view, the solve action and the next step, and this class builds the shared
 * layout around them. onCreate registers the fragment on the progress-fragment event bus and maps
 * three event types to listener objects, which subscribeActableItemEventMain then dispatches to.
 * onCreateView inflates the layout, wires the solve and skip clicks and fills the texts through
 * updateIssueUi, and onResume installs a measure hook. Skipping replaces this fragment with next()
 * in the layout_body container.
 */
package app.progress;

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

import analytics.AnalyticsEventSource;
import analytics.FirebaseTracker;
import analytics.ScreenTarget;
import event.bus.EventBuses;
import event.bus.EventTarget;
import app.event.EventListener;
import app.event.EventType;
import draleno.DraleNoDetectionFragment;
import app.home.SelectedPageTracker;
import issue.IssueDetectedView;
import issue.IssueStep;
import app.beltalor.BeltaLorFragment;
import rating.RateHolder;
import app.util4.DimensionUtilsKt;
import app.util4.MeasureHooks;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

import java.lang.annotation.Annotation;
import java.util.EnumMap;

import org.greenrobot.eventbus.ThreadMode;

public abstract class SolvingFragment extends Fragment implements IssueDetectedView, IssueStep, EventListener, ScreenTarget, AnalyticsEventSource
{
    public ViewGroup bodyLayout;
    public ViewGroup detectedContent;
    public View emptyArea;
    public FrameLayout adLayoutWrapper;
    public FrameLayout centerContents;
    /**
     * Maps each event type to its handler and is filled in onCreate; only types present here are
     * dispatched, with one handler per type.
     */
    public final EnumMap<EventType, EventListener> listeners;
    public CustomHeaderBarLayout headerBar;
    /**
     * Assigned by MeasuredListener once bodyLayout has been measured.
     */
    public RateHolder layoutMeasurer;
    public ProgressBar progressBar;
    public ImageView logoImage;
    public TextView skipText;
    public PrimaryProcessButton solveButton;
    public ViewGroup solveButtonArea;
    public TextView statusText;
    public TextView summaryText;
    public TextView titleText;
    /**
     * Created once per fragment in the constructor and put into listeners in onCreate.
     */
    public final ReportEventListener detectedSolvedListener;
    public final IssueUpdateListener updateUiListener;
    public final CloseFragmentListener closeListener;
    /**
     * Set by MeasuredListener; while it is false, every onResume installs another measure hook.
     */
    public boolean measured;
    
    public SolvingFragment() {
        this.listeners = new EnumMap<EventType, EventListener>(EventType.class);
        this.detectedSolvedListener = new ReportEventListener(this);
        this.updateUiListener = new IssueUpdateListener(this);
        this.closeListener = new CloseFragmentListener(this);
    }
    
    /**
     * Wraps label s and the bundle in a SolveActionEvent and starts it with an OnBtnClicked event,
     * so it is reported as a button click.
     */
    public static void sendActionEvent(final Bundle bundle, final String s) {
        new SolveActionEvent(s, bundle).startAction(new Event(EventType.OnBtnClicked));
    }
    
    /**
     * Swaps this step for the one from next(), which must be a Fragment, in the activity's
     * layout_body container. commitNowAllowingStateLoss runs synchronously and still commits after
     * the activity state is saved. The fragment must be attached, because getActivity() is
     * dereferenced.
     */
    public final void replaceWithNext() {
        final Fragment fragment = (Fragment)this.next();
        final FragmentTransaction beginTransaction = this.getActivity().getSupportFragmentManager().beginTransaction();
        beginTransaction.remove(this);
        beginTransaction.replace(R.id.layout_body, fragment);
        beginTransaction.commitNowAllowingStateLoss();
    }
    
    /**
     * Refreshes the views from the subclass getters, then passes the event to onUpdateLayout; the
     * event is null on the first call from onCreateView.
     */
    public final void updateIssueUi(final Event event) {
        if (this.getIssueDetectedTitleText() != null) {
            this.titleText.setText(this.getIssueDetectedTitleText());
            // A resource id of 0 or less keeps the current color; the drawable check below works
            // the same way.
            if (this.getIssueDetectedTitleColorRes() > 0) {
                this.titleText.setTextColor(this.getResources().getColor(this.getIssueDetectedTitleColorRes()));
            }
            if (this.getIssueDetectedTitleDrawable() > 0) {
                // Puts the drawable at the left and clears the top, right and bottom drawables.
                this.titleText.setCompoundDrawablesWithIntrinsicBounds(this.getIssueDetectedTitleDrawable(), 0, 0, 0);
            }
        }
        this.summaryText.setText(this.getIssueDetectedSummaryText());
        // Null or empty status text hides the status line instead of showing a blank row.
        if (!TextUtils.isEmpty(this.getIssueDetectedStatusText())) {
            this.statusText.setText(this.getIssueDetectedStatusText());
            this.statusText.setVisibility(View.VISIBLE);
        }
        else {
            // A later non-empty status makes the view visible again.
            this.statusText.setVisibility(View.GONE);
        }
        // Each refresh resets the button to green and enabled with the subclass's label;
        // getIssueSolveButtonText must not return null, since toString is called on it.
        this.solveButton.setTitle(this.getIssueSolveButtonText().toString());
        this.solveButton.setColorType(PrimaryProcessButton.ColorType.Green);
        this.solveButton.setEnabled(true);
        this.onUpdateLayout(event);
    }
    
    @Override
    public abstract boolean enableIssueSolveButton();
    
    @Override
    public abstract String getCustomLabel(final Event p0, final Annotation p1);
    
    @Override
    public abstract View getIssueDetectedLayout(final Context p0);
    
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
    public abstract Bundle getParameter(final Event p0, final Annotation p1);
    
    /**
     * Called at the end of onCreate, after the listeners are registered and before any view
     * exists.
     */
    public abstract void initialize();
    
    @Override
    public abstract IssueStep next();
    
    @Override
    public abstract void onUpdateLayout(final Event p0);
    
    /**
     * By default runs the given back action at once.
     */
    public void interceptBackPressed(final Runnable runnable) {
        runnable.run();
    }
    
    public void onClickSkip() {
        this.replaceWithNext();
    }
    
    public void onClickSolveButton() {
        this.onSolve();
    }
    
    /**
     * Registers on the bus and fills the listeners map before initialize runs; onDestroy undoes
     * the registration.
     */
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        EventBuses.registerBusStop(EventTarget.toProgressFragments, this);
        this.listeners.put(EventType.ProgressIssueDetectedUpdateUi, this.updateUiListener);
        this.listeners.put(EventType.ProgressDetectedIssueSolved, this.detectedSolvedListener);
        this.listeners.put(EventType.RequestCloseProgressFragment, this.closeListener);
        this.initialize();
    }
    
    /**
     * bodyLayout is looked up in the activity rather than the inflated view, so the host activity
     * must contain layout_body. The subclass's detected layout is added before the first
     * updateIssueUi call.
     */
    @Override
    public View onCreateView(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_solving_layout, viewGroup, false);
        this.headerBar = (CustomHeaderBarLayout)inflate.findViewById(R.id.layout_custom_header_bar);
        this.titleText = (TextView)inflate.findViewById(R.id.text_view_title);
        this.summaryText = (TextView)inflate.findViewById(R.id.text_view_summary);
        this.statusText = (TextView)inflate.findViewById(R.id.text_view_status);
        this.detectedContent = (ViewGroup)inflate.findViewById(R.id.linear_layout_detected_content);
        this.solveButtonArea = (ViewGroup)inflate.findViewById(R.id.lineare_layout_solve_btn_area);
        this.solveButton = (PrimaryProcessButton)inflate.findViewById(R.id.primary_process_button);
        this.logoImage = (ImageView)inflate.findViewById(R.id.image_view_main_logo);
        this.progressBar = (ProgressBar)inflate.findViewById(R.id.progress_bar_solve);
        this.skipText = (TextView)inflate.findViewById(R.id.text_skip);
        this.centerContents = (FrameLayout)inflate.findViewById(R.id.framelayout_center_contents);
        this.adLayoutWrapper = (FrameLayout)inflate.findViewById(R.id.display_ad_layout_wrapper);
        this.emptyArea = inflate.findViewById(R.id.view_layout_solve_empty_area);
        this.solveButton.setOnClickListener(new SolveButtonClickListener(this));
        this.skipText.setOnClickListener(new SkipClickListener(this));
        this.bodyLayout = (ViewGroup)this.getActivity().findViewById(R.id.layout_body);
        this.detectedContent.addView(this.getIssueDetectedLayout(this.getActivity()));
        this.updateIssueUi(null);
        // Bottom margin of the center contents and visibility of the skip text depend on the concrete page
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        // BeltaLorFragment gets a 62 dp bottom margin and visible skip text.
        // DraleNoDetectionFragment gets 0 dp and leaves the skip text's visibility as inflated.
        // Every other subclass gets 32 dp and hidden skip text.
        if (this instanceof BeltaLorFragment) {
            layoutParams.bottomMargin = (int)DimensionUtilsKt.convertDpToPixel(62.0f, this.getContext());
            this.skipText.setVisibility(View.VISIBLE);
        }
        else if (this instanceof DraleNoDetectionFragment) {
            layoutParams.bottomMargin = (int)DimensionUtilsKt.convertDpToPixel(0.0f, this.getContext());
        }
        else {
            layoutParams.bottomMargin = (int)DimensionUtilsKt.convertDpToPixel(32.0f, this.getContext());
            this.skipText.setVisibility(View.GONE);
        }
        this.centerContents.setLayoutParams(layoutParams);
        return inflate;
    }
    
    @Override
    public void onDestroy() {
        // Uses the same bus target as onCreate, so a destroyed fragment stops receiving progress
        // events.
        EventBuses.unregisterBusStop(EventTarget.toProgressFragments, this);
        super.onDestroy();
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
    }
    
    /**
     * Does nothing; bus events reach this fragment through subscribeActableItemEventMain and the
     * listeners map.
     */
    @Override
    public void onEvent(final Event event) {
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Runs every time this step leaves the foreground.
        SelectedPageTracker.INSTANCE.refreshPageIfNeeded();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Reports a screen start on every resume, passing this fragment as both screen target and
        // event source.
        FirebaseTracker.INSTANCE.sendStartScreen(this.getActivity(), (ScreenTarget)this, (AnalyticsEventSource)this);
        // Create the measurer only once, after the body layout has been measured
        if (!this.measured) {
            MeasureHooks.afterMeasured(this.bodyLayout, new MeasuredListener(this));
        }
    }
    
    // Dispatches a bus event to the listener registered for its type
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeActableItemEventMain(final Event event) {
        // Event types with no registered listener are ignored.
        if (this.listeners.containsKey(event.type)) {
            this.listeners.get(event.type).onEvent(event);
        }
    }
    
    /**
     * Subclass action run when the solve button is clicked, via onClickSolveButton.
     */
    public abstract void onSolve();
}
