/*
 * Base class for the app's pages. onCreate runs injection and registers the page on the
 * toPageFragments event bus, and onDestroy unregisters it. onCreateView inflates getLayoutResId
 * and, for classes in the injected list, adds an ad space. Each resume sends screen tracking,
 * links network updates for ConnectivityListener pages, and shows the page's in-app message once
 * per instance. RefreshPageFragment events reach refreshPageFragment through
 * subscribeActableItemEvent and onEvent. Helpers fill and toggle the layout's empty-state views.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.home.ComponentHolder;
import app.home.SelectedPageTracker;

import analytics.AnalyticsEventSource;
import analytics.FirebaseTracker;
import analytics.ScreenTarget;
import app.event.EventListener;
import app.event.EventType;
import app.event.ParamKey;
import app.log.Logger2;
import app.messaging.InAppMessages;
import app.model.HtmlUtils;
import app.util4.NetworkUtils;
import app.util4.StringUtils;
import app.util4.VersionChecks;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.MainActivity;

import event.bus.EventBuses;
import event.bus.EventTarget;

import java.lang.annotation.Annotation;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePageFragment extends Fragment implements EventListener, ScreenTarget, AnalyticsEventSource {

    /**
     * Page classes that get the empty ad space; injected in onCreate, so it is set before
     * onCreateView reads it.
     */
    public List advertiseVisibleFragments;
    /**
     * Created on the first resume of a ConnectivityListener page and reused afterwards; both this
     * and networkCallback are dropped in onDestroy.
     */
    public ConnectivityManager connectivityManager = null;
    public ConnectivityCallback networkCallback = null;
    /**
     * Set in onCreateView and null again after onDestroyView, so the view helpers below need a
     * live view.
     */
    public View rootView;
    /**
     * Stays true until the page's in-app message has been shown; after that this instance never
     * shows it again.
     */
    public boolean placementPending = true;

    /**
     * A non-null result makes onResume show that placement's in-app message once; null means none.
     */
    public TabPlacement getAdPlacement() {
        return null;
    }

    public abstract int getLayoutResId();

    /**
     * Return true when the page consumed the press; BackPressCallback then does nothing more.
     */
    public boolean handleBackPressed(AppCompatActivity parentActivity) {
        return false;
    }

    /**
     * Reverses setTransparentStatusBar: setFlags with value 0 and mask FLAG_LAYOUT_NO_LIMITS
     * clears that flag. When isOverMashmallow holds, the system UI flags are replaced by the
     * light-status-bar flag alone.
     */
    public void clearTransparentStatusBar() {
        getActivity().getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (VersionChecks.isOverMashmallow()) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public abstract String getCustomLabel(Event event, Annotation source);

    @Override
    public abstract Bundle getParameter(Event event, Annotation source);

    @StringRes
    public abstract int getTitleStringId();

    /**
     * Calls setEmptyVisible(false) first, then fills the summary and guide views. An empty summary
     * leaves the old text. The guide box shows only when both title and message are non-empty.
     * Text that StringUtils.isHtml accepts is parsed with HtmlUtils.fromHtml.
     */
    public final void showEmptyGuide(CharSequence summary, String guideTitle, String guideMessage) {
        setEmptyVisible(false);
        TextView textViewEmptySummary = getRootView().findViewById(R.id.text_view_empty_summary);
        LinearLayout linearLayoutGuideContainer = getRootView().findViewById(R.id.linear_guide_container);
        TextView textViewGuideTitle = getRootView().findViewById(R.id.text_view_empty_guide_title);
        TextView textViewGuideMessage = getRootView().findViewById(R.id.text_view_empty_guide_message);

        // Text setting
        if (!TextUtils.isEmpty(summary)) {
            textViewEmptySummary.setText(StringUtils.isHtml(summary.toString()) ? HtmlUtils.fromHtml(summary.toString()) : summary);
        }
        if (!TextUtils.isEmpty(guideTitle) && !TextUtils.isEmpty(guideMessage)) {
            linearLayoutGuideContainer.setVisibility(View.VISIBLE);
            textViewGuideTitle.setText(StringUtils.isHtml(guideTitle.toString()) ? HtmlUtils.fromHtml(guideTitle.toString()) : guideTitle);
            textViewGuideMessage.setText(StringUtils.isHtml(guideMessage.toString()) ? HtmlUtils.fromHtml(guideMessage.toString()) : guideMessage);
        } else {
            linearLayoutGuideContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Requires rootView to be set and to contain linear_layout_empty.
     */
    public void setEmptyVisible(boolean isVisible) {
        int visibility = View.GONE;
        if (isVisible) visibility = View.VISIBLE;

        View linearLayoutEmptyContainer = getRootView().findViewById(R.id.linear_layout_empty);
        linearLayoutEmptyContainer.setVisibility(visibility);
    }

    /**
     * Shows or hides the page's empty view (linear_layout_empty_view), where its layout has one.
     */
    public void showEmptyView(boolean isVisible) {
        // Does nothing while rootView is null, that is, before onCreateView or after
        // onDestroyView.
        View emptyView = getRootView() == null ? null : getRootView().findViewById(R.id.linear_layout_empty_view);
        if (emptyView != null) {
            emptyView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Fills the empty view's content and sub-content texts, and its guide box when both guide texts
     * are given. Texts that hold HTML are parsed.
     */
    public void setEmptyView(CharSequence content, CharSequence subContent, String guideTitle, String guideMessage) {
        // A null content or sub-content leaves that view's current text, because
        // applyEmptyViewText skips null.
        applyEmptyViewText(R.id.text_view_empty_view_content, content);
        applyEmptyViewText(R.id.text_view_empty_view_sub_content, subContent);
        View guideContainer = getRootView().findViewById(R.id.linear_guide_container);
        // Layouts without a guide box skip this part.
        if (guideContainer != null) {
            boolean hasGuide = !TextUtils.isEmpty(guideTitle) && !TextUtils.isEmpty(guideMessage);
            guideContainer.setVisibility(hasGuide ? View.VISIBLE : View.GONE);
            if (hasGuide) {
                applyEmptyViewText(R.id.text_view_empty_guide_title, guideTitle);
                applyEmptyViewText(R.id.text_view_empty_guide_message, guideMessage);
            }
        }
    }

    /**
     * Skips a missing view or null text, so ids the layout lacks are tolerated; rootView itself
     * must be non-null.
     */
    public final void applyEmptyViewText(int textViewId, CharSequence text) {
        TextView textView = getRootView().findViewById(textViewId);
        if (textView != null && text != null) {
            textView.setText(StringUtils.isHtml(text.toString()) ? HtmlUtils.fromHtml(text.toString()) : text);
        }
    }

    /** Sets the empty view's content and sub-content texts; they show once showEmptyView(true) runs. */
    public void setEmptyViewText(CharSequence content, CharSequence subContent) {
        setEmptyView(content, subContent, null, null);
    }

    /**
     * Brings the empty view in line with the page's content; by default it shows when isEmpty.
     * Pages with their own rule override it.
     */
    public void updateEmptyView(boolean isEmpty) {
        showEmptyView(isEmpty);
    }

    public View getRootView() {
        return rootView;
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which reads advertiseVisibleFragments.
        ComponentHolder.Companion.getComponent().inject(this);
        // Paired with the unregister in onDestroy.
        EventBuses.registerBusStop(EventTarget.toPageFragments, this);
    }

    @CallSuper
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutResId(), container, false);

        // Reserve the ad space on pages listed as ad-visible, unless the page is an ad slot itself
        if (advertiseVisibleFragments.contains(getClass()) && !(this instanceof AdSlot) && rootView instanceof ViewGroup) {
            // Appended as the root's last child; a root that is not a ViewGroup gets none.
            inflater.inflate(R.layout.empty_advertise_space, (ViewGroup) rootView, true);
        }
        return rootView;
    }

    @CallSuper
    @Override
    public void onDestroy() {
        EventBuses.unregisterBusStop(EventTarget.toPageFragments, this);
        // onPause has already unregistered the callback; the references are released with the
        // page.
        connectivityManager = null;
        networkCallback = null;
        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here getRootView returns null, so view helpers must not be called until the next
        // onCreateView.
        this.rootView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /** Called on each RefreshPageFragment event; pages that show changing state reload it here. */
    public void refreshPageFragment(boolean forceUpdate) {
    }

    @Override
    public void onEvent(Event event) {
        switch (event.type) {
            case RefreshPageFragment: {
                // A missing ForceUpdate counts as false.
                boolean forceUpdate = event.params.getBoolean(ParamKey.ForceUpdate, false);
                refreshPageFragment(forceUpdate);
                // Every refresh also asks MainActivity to update its tab issue markers.
                EventBuses.postTo(EventType.RefreshTabIssueMarker, EventTarget.toMainActivity);
                break;
            }
        }
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
        // Removes the callback that onResume registered, so each resume and pause pair adds it and
        // removes it once.
        if (connectivityManager != null && networkCallback != null) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (Exception e) {
                // Ignored: the callback may not be registered
            }
        }
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, with this page as both screen target and event source.
        FirebaseTracker.INSTANCE.sendStartScreen(getActivity(), this, this);

        if (this instanceof ConnectivityListener) {
            Context context = getContext();
            if (context != null) {
                ((ConnectivityListener) this).applyConnectivity(NetworkUtils.isNetworkAvailable(context));

                if (connectivityManager == null) {
                    connectivityManager = (ConnectivityManager) getContext()
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                }
                if (networkCallback == null) {
                    networkCallback = new ConnectivityCallback(this);
                }

                // Only networks with the internet capability drive onAvailable and onLost.
                NetworkRequest request = new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build();
                // Registered again on each resume; onPause removes it.
                connectivityManager.registerNetworkCallback(request, networkCallback);
            }
        }

        TabPlacement placement = getAdPlacement();
        // One-shot per instance. For example, a tab resumed three times shows its message only on
        // the first resume.
        if (placementPending && placement != null) {
            placementPending = false;
            InAppMessages.displayInApp(getContext(), placement.getPlacement());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void popBackStackFragment() {
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            try {
                // false means there was nothing to pop; the press then goes to the dispatcher's
                // enabled callbacks or the activity's default.
                boolean b = getActivity().getSupportFragmentManager().popBackStackImmediate();
                if (!b) getActivity().getOnBackPressedDispatcher().onBackPressed();
            } catch (IllegalStateException e) {
                Logger2.exception(e);
            }
        }
    }

    /**
     * Closes this page, as the header bar's close button does.
     */
    public void dismiss() {
        popBackStackFragment();
    }

    /**
     * Leaves this page for the one beneath it.
     */
    public void toEmptyPage() {
        popBackStackFragment();
    }

    public void setTransparentStatusBar() {
        // Lets the layout extend under the status bar and makes the bar transparent;
        // clearTransparentStatusBar clears the layout flag again.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Runs on the main thread for each posted Event. The event reaches onEvent only when one of
     * three tests holds. This page is the fragment in layout_body, or it has the same class as the
     * page SelectedPageTracker reports. Otherwise its activity must be the current one and must
     * not be a MainActivity.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeActableItemEvent(@NonNull Event event) {
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {

            Fragment currentPage = getActivity().getSupportFragmentManager().findFragmentById(R.id.layout_body);
            Activity currentActivity = MainApplication.getInstance().getCurrentActivity();
            BasePageFragment fragment = SelectedPageTracker.INSTANCE.getCurrentSelectedPage();
            if (currentPage == this || (fragment != null && fragment.getClass() == this.getClass())
                        || (currentActivity != null && !(currentActivity instanceof MainActivity) && currentActivity == getActivity())
            ) onEvent(event);
        }
    }

    /**
     * Maps each tab to the placement name passed to InAppMessages.displayInApp.
     */
    public enum TabPlacement {
        HOME("TabHome"),
        SECURITY("TabSecurity"),
        BENEFIT("TabBenefit"),
        TOTAL("TabTotal");

        private final String placement;

        TabPlacement(String placement) {
            this.placement = placement;
        }

        public String getPlacement() {
            return placement;
        }
    }
}
