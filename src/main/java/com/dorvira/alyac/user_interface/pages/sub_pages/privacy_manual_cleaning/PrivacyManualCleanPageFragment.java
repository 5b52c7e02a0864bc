/*
 * Shows the apps whose privacy history can be cleared by hand. onCreateView binds views, sets up
 * the ad, header and RecyclerView, shows a loading state and starts an AppInfoScanTask. A later
 * ClearAblePrivacyAppCheckFinish event delivers the rows; onEvent then shows either the empty
 * layout or a FlexibleAdapter of them. Tapping a row opens either the default-browser cleaner
 * dialog or that app's settings page with analytics logs. A CleanDefaultBrowserHistoryFinish event
 * toasts the cleaned count and drops the default-browser row. onDestroy cancels a scan still held
 * in scanTask.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.privacy_manual_cleaning;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.BasePageFragment;
import butterknife.BindView;
import butterknife.ButterKnife;

import ck.InterpolatedItemAnimator;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;
import com.safedk.android.utils.Logger;

import di.BrowserType;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import ea0.OnItemClickListener;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import mc.ObriVex;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import intents.ActionType;
import nq.ViewClickListener;

import pq.AppInfoScanTask;
import pq.DefaultBrowserAppInfo;

import app.toast.ToastUtils;

import app.resource.ResourceUtils;

import td.ScanEvaluator;

import analytics.FirebaseEvent;
import analytics.AnalyticsEvents;

import app.model.HtmlUtils;

@FirebaseEvent
public class PrivacyManualCleanPageFragment extends BasePageFragment implements OnItemClickListener {

    /**
     * Sends an OnBtnClicked event through a ScreenEventSender that carries the label and params.
     * onItemClick calls it once for every settings-page tap, and a second time when the browser
     * type is one of six known types.
     */
    public static void sendClickLog(Bundle params, String GAEventLabel) {
        new ScreenEventSender(GAEventLabel, params).startAction(new Event(EventType.OnBtnClicked));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_privacy_layout;
    }

    @Override
    public int getTitleStringId() {
        return R.string.title_text_privacy_cleaning;
    }

    /**
     * Starts empty so it is never null. It is replaced by the event's list only when that list is
     * non-empty.
     */
    public List appInfoList;
    /**
     * Created only when a non-empty result arrives. The click and clean-finish paths read their
     * rows from it.
     */
    public FlexibleAdapter adapter;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerAppList;
    @BindView(R.id.layout_empty) LinearLayout layoutEmpty;
    @BindView(R.id.layout_custom_header_bar) CustomHeaderBarLayout mCustomHeaderBar;
    @BindView(R.id.progress_bar) ProgressBar mProgressBar;
    @BindView(R.id.text_view_loading) TextView mLoadingText;
    @BindView(R.id.text_view_title) TypefaceTextView textViewTitle;
    @BindView(R.id.text_view_suggest) TypefaceTextView textViewSuggest;
    @BindView(R.id.display_advertisement_layout) DisplayAdLayout mDisplayAdLayout;
    /**
     * Replaced on each onCreateView and cancelled in onDestroy.
     */
    public AppInfoScanTask scanTask;

    public PrivacyManualCleanPageFragment() {
        appInfoList = new ArrayList();
    }

    /**
     * Both analytics hooks ignore their arguments and return the same fixed label and parameter
     * bundle for every event.
     */
    @Override
    public String getCustomLabel(Event event, Annotation annotation) {

        return "SV10_InternetClean";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return AnalyticsEvents.INSTANCE.getParam("SV_InternetClean");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A null view from the base class ends setup here, so no binding, ad setup or scan
        // happens.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        if(v == null) {
            return null;
        }

        // Must precede every use of the @BindView fields below, which stay null until bound.
        ButterKnife.bind(this, v);

        mDisplayAdLayout.setObriVex(new ObriVex(AdvertisementPlacementId.InternetHistoryList));

        mCustomHeaderBar.setVisibility(View.VISIBLE);
        mCustomHeaderBar.setOnClickClose(new ViewClickListener(this, 27));

        // getTitleStringId returns a string resource id, so setText loads that string.
        textViewTitle.setText(getTitleStringId());
        textViewSuggest.setText(R.string.privacy_clean_suggest_title);

        mRecyclerAppList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Tells RecyclerView that adding or removing rows does not change its own size.
        mRecyclerAppList.setHasFixedSize(true);
        mRecyclerAppList.setItemAnimator(new InterpolatedItemAnimator(new LinearInterpolator()));
        // Enters the loading state: the list is hidden, the progress bar and scanning text are
        // shown, and the empty layout is hidden. onEvent leaves this state when the result
        // arrives.
        mRecyclerAppList.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mLoadingText.setText(R.string.privacy_history_scanning_label);
        layoutEmpty.setVisibility(View.GONE);

        // Every view creation starts a fresh scan. The old task is cancelled before its reference
        // is dropped.
        if ( scanTask != null ) {
            scanTask.cancel(true);
            scanTask = null;
        }

        // requireContext throws if the fragment is not attached. onCreateView runs while it is
        // attached.
        scanTask = new AppInfoScanTask(requireContext());
        scanTask.execute();

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels a scan still in flight when the fragment is destroyed.
        if ( scanTask != null ) {
            scanTask.cancel(true);
        }
    }

    /**
     * When the id is positive and its string is non-empty, shows that string as a long snackbar,
     * then starts the intent. An exception from either step turns into a failure toast, for
     * example when no activity matches the intent. Example: stringResID 0 skips the snackbar and
     * only starts the intent.
     */
    public void callAppSettingPage(Intent intent, int stringResID) {
        try {
            if ( stringResID > 0 && !TextUtils.isEmpty(getString(stringResID)) ) {
                ToastUtils.showSnackBarToastLengthLong(requireContext(), getString(stringResID), 0);
            }
            safeStartActivity(this, intent);
        } catch (Exception e) {
            ToastUtils.showToast(getActivity(), R.string.privacy_history_fail_to_start_app);
        }
    }

    @Override
    public void onEvent(Event event) {

        switch (event.type) {
            case ClearAblePrivacyAppCheckFinish:

                List appList = event.params.getList(ParamKey.PrivacyAppInfoItems);
                mProgressBar.setVisibility(View.GONE);
                mLoadingText.setVisibility(View.GONE);

                // A null or empty list swaps the suggestion text for the empty message and shows
                // the empty layout. The list stays hidden and no adapter is created.
                if ( appList == null || appList.isEmpty() ) {

                    textViewSuggest.setText(R.string.privacy_clean_empty_suggest_title);
                    layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    appInfoList = appList;
                    // The fragment itself is passed as the adapter's listener object, matching the
                    // OnItemClickListener it implements.
                    adapter = new FlexibleAdapter(appInfoList, this);
                    mRecyclerAppList.setAdapter(adapter);
                    mRecyclerAppList.setVisibility(View.VISIBLE);
                }

                break;
            case CleanDefaultBrowserHistoryFinish:
                // count falls back to 0 when the key is missing. It selects the plural form of the
                // HTML-formatted completion toast.
                int count = event.params.getInt(ParamKey.ClearDefaultBrowserHistoryCount, 0);
                ToastUtils.showToast(getContext(),
                        HtmlUtils.fromHtml(ResourceUtils.getQuantityString(getContext(), R.plurals.default_browser_history_toast_complete_clean, count))
                );

                // Removes only the first row whose info is a DefaultBrowserAppInfo. The break
                // stops the loop right after removeItem, so the shifted indices are never read.
                // Example: for rows [Chrome, default browser, YouTube], index 1 is removed and the
                // loop ends.
                int itemSize = adapter.getItemCount();
                for ( int i = 0; i < itemSize; i++ ) {
                    PrivacyAppInfoItem item = (PrivacyAppInfoItem)adapter.getItem(i);
                    if ( item != null && item.getPrivacyAppInfo() instanceof DefaultBrowserAppInfo ) {
                        adapter.removeItem(i);
                        break;
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public boolean onItemClick(View v, int position) {
        PrivacyAppInfoItem item = (PrivacyAppInfoItem)adapter.getItem(position);
        // Rows with no item or no app info do nothing on tap.
        if ( item != null && item.getPrivacyAppInfo() != null ) {

            if ( item.getPrivacyAppInfo() instanceof DefaultBrowserAppInfo ) {
                // Default-browser rows open the cleaner dialog through ActionType, with this class
                // in the params. They start no settings page and send no click logs.
                ActionType.ShowDefaultBrowserHistoryCleanerDialog.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(getClass())));
            } else {

                Intent intent = item.getPrivacyAppInfo().getSettingIntent(getActivity());
                // The settings intent gets FLAG_ACTIVITY_NEW_TASK before it is started.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                callAppSettingPage(intent, item.getPrivacyAppInfo().getToastMessageResID() );

                // When the row has scan info, its evaluator is reset with the current context
                // after the settings page is requested.
                if ( item.getPrivacyAppInfo().scanInfo != null ) {
                    ((ScanEvaluator) item.getPrivacyAppInfo().scanInfo.getEvaluator()).reset(getContext());
                }

                sendClickLog(AnalyticsEvents.INSTANCE.getParam("EX_Internet_Clean"), "EX10_Internet_Clean");

                // Picks one extra analytics event by browser type. Any other type sends only the
                // EX10 log above.
                if ( item.getPrivacyAppInfo().getPrivacyPackageInfo() == BrowserType.SBrowser ) {
                    sendClickLog(AnalyticsEvents.INSTANCE.getParam("InternetClean_Internet_Clicked"), "MF10_InternetClean");
                } else if ( item.getPrivacyAppInfo().getPrivacyPackageInfo() == BrowserType.Chrome ) {
                    sendClickLog(AnalyticsEvents.INSTANCE.getParam("InternetClean_Chrome_Clicked"), "MF10_InternetClean");
                } else if ( item.getPrivacyAppInfo().getPrivacyPackageInfo() == BrowserType.GoogleSearch ) {
                    sendClickLog(AnalyticsEvents.INSTANCE.getParam("InternetClean_Google_Clicked"), "MF10_InternetClean");
                } else if ( item.getPrivacyAppInfo().getPrivacyPackageInfo() == BrowserType.Naver ) {
                    sendClickLog(AnalyticsEvents.INSTANCE.getParam("InternetClean_Naver_Clicked"), "MF10_InternetClean");
                } else if ( item.getPrivacyAppInfo().getPrivacyPackageInfo() == BrowserType.NaverWhale ) {
                    sendClickLog(AnalyticsEvents.INSTANCE.getParam("InternetClean_Whale_Clicked"), "MF10_InternetClean");
                } else if ( item.getPrivacyAppInfo().getPrivacyPackageInfo() == BrowserType.YouTube ) {
                    sendClickLog(AnalyticsEvents.INSTANCE.getParam("InternetClean_YouTube_Clicked"), "MF10_InternetClean");
                }
            }
        }

        return false;
    }

    // Logs the call and skips a null intent before starting the activity.
    public static void safeStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
