/*
 * An abstract fragment for the result page shown after a task finishes. Subclasses supply the
 * titles, summaries, solve mode, animation name, bottom action, ads and next page through abstract
 * methods. onCreateView inflates and binds the shared layout, adds any extra progress layout,
 * starts the animation and calls initAds. onResume fills in the title, summary, time stamp, ad
 * guide and bottom button from the subclass's answers. A click on the bottom button opens the page
 * for its action and logs the click, and onDestroyView releases the bindings made in onCreateView.
 */
package com.dorvira.alyac.user_interface.pages.progress;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import app.util4.DateUtils2;
import app.util4.NetworkUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomBubbleView;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

import issue.CompleteLayoutMode;
import pageflow.NextPage;
import pageflow.ProgressManageable;
import issue.ProgressedLayoutProvider;
import issue.SolveMode;

import scanning.ScanReporting;

import events.EventHandler;
import app.event.ParamMap;
import app.event.EventType;

import notifications.ShortcutNotifier;

import intents.ActionType;
import cleaning.QuickCleaning;

import admanager.AdManager;

import fullads.AdStatus;

import analytics.AnalyticsEvents;

import features.AdFeature;
import features.FeatureManager;

public abstract class BaseReportingFragment extends Fragment implements NextPage, EventHandler {

    @BindView(R.id.layout_custom_header_bar)
    public CustomHeaderBarLayout layoutCustomHeaderBar;

    @BindView(R.id.frame_layout_progressing_range)
    ViewGroup mProgressingRange;

    @BindView(R.id.text_view_title)
    TextView mTextViewTitle;
    @BindView(R.id.text_view_summary)
    TextView mTextViewSummary;
    @BindView(R.id.text_view_status)
    TextView mTextViewStatus;

    @BindView(R.id.ad_guide_area)
    CustomBubbleView mAdGuideArea;

    @BindView(R.id.ad_guide_img)
    ImageView mAdGuideImg;

    @BindView(R.id.ad_guide_txt)
    TextView mAdGuideTxt;

    @BindView(R.id.primary_process_button)
    PrimaryProcessButton mPrimaryProcessButton;
    @BindView(R.id.lottie_reporting_top)
    LottieAnimationView mLottiView;

    @BindView(R.id.diaplay_ad_layout)
    protected DisplayAdLayout displayAdLayout;

    /**
     * This is the host activity's body layout. It is looked up from the activity, not from this
     * fragment's own view.
     */
    public ViewGroup bodyLayout;

    private Unbinder mUnbinder;

    public abstract ProgressManageable getProgressManageable();

    public abstract SolveMode getSolveMode();

    public abstract String getSolvedTitle();

    public abstract String getNoIssueTitle();

    public abstract String getDirectSolveSummary();

    public abstract String getScanSolveSummary();

    public abstract BottomAction getBottomAction();

    public abstract String getAnimationName();



    /**
     * Works in two independent steps: it first opens the page that matches the action, then logs a
     * click chosen by which interface this fragment implements. SHOPPING opens no page here but
     * can still be logged. FISHING_APP and PUSH_STORY open pages but are never logged. A null or
     * NONE action does neither.
     */
    @OnClick(R.id.primary_process_button)
    public void onClickBottomButton() {
        BottomAction action = getBottomAction();
        if (action == null || action == BottomAction.BOTTOM_ACTION_NONE) {
            return;
        }
        // The event parameters are built from the runtime subclass, not from BaseReportingFragment
        // itself.
        ParamMap eventParams = new ParamMap(getClass());

        if(action == BottomAction.BOTTOM_ACTION_VIRUS_SCAN){
            ActionType.ShowAntiVirusScanProgressPage.getItem().startAction(new Event(EventType.OnBtnClicked, eventParams));
        }else if(action == BottomAction.BOTTOM_ACTION_QUICK_CLEAN){
            ActionType.ShowFileCleaningProgressPage.getItem().startAction(new Event(EventType.OnBtnClicked, eventParams));
        }else if(action == BottomAction.BOTTOM_ACTION_FISHING_APP){
            ActionType.ShowDraleNoProgressPage.getItem().startAction(new Event(EventType.OnBtnClicked, eventParams));
        }else if(action == BottomAction.BOTTOM_ACTION_PUSH_STORY){
            ActionType.ShowQuaneViaPage.getItem().startAction(new Event(EventType.OnBtnClicked, eventParams));
        }

        // Report the click with the parameters of the page it came from
        if (this instanceof ScanReporting) {
            if (action == BottomAction.BOTTOM_ACTION_SHOPPING) {
                startClickAction(AnalyticsEvents.INSTANCE.getParam("Scan_Shopping_Clicked_Safe"), "MF01_Scan");
            } else if (action == BottomAction.BOTTOM_ACTION_QUICK_CLEAN) {
                startClickAction(AnalyticsEvents.INSTANCE.getParam("Scan_Cleanup_Clicked_Safe"), "MF01_Scan");
            }
        } else if (this instanceof QuickCleaning) {
            if (action == BottomAction.BOTTOM_ACTION_SHOPPING) {
                startClickAction(AnalyticsEvents.INSTANCE.getParam("Qc_Finish_Shopping_Clicked"), "MF02_Quick_Clean");
            } else if (action == BottomAction.BOTTOM_ACTION_VIRUS_SCAN) {
                startClickAction(AnalyticsEvents.INSTANCE.getParam("Qc_Finish_Scan_Clicked"), "MF02_Quick_Clean");
            }
        }
    }

    /**
     * Wraps the analytics parameters and the category in a MessengerType and fires it as a
     * button-click event. It is static, so it needs no fragment instance.
     */
    public static void startClickAction(Bundle parameter, String category){
        MessengerType messenger = new MessengerType(
                category
                , parameter);
        messenger.startAction(new Event(EventType.OnBtnClicked));
    }

    public abstract void initAds();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reporting_layout, container, false);
        // Binding has to happen before any annotated field below is used. The unbinder is kept so
        // onDestroyView can release the bindings.
        mUnbinder = ButterKnife.bind(this, rootView);

        // getActivity() is dereferenced directly, so this requires the fragment to be attached.
        bodyLayout = (ViewGroup) getActivity().findViewById(R.id.layout_body);

        // A subclass that implements ProgressedLayoutProvider gets its extra view added into the
        // progressing frame. That view is created with the application context.
        if (this instanceof ProgressedLayoutProvider) {
            ProgressedLayoutProvider provider = (ProgressedLayoutProvider) this;
            mProgressingRange.addView(provider.getProgressedLayout(getActivity().getApplicationContext()));
            mProgressingRange.invalidate();
        }

        ShortcutNotifier.INSTANCE.refreshOnGoingShortCutNotification();

        // A null or empty name leaves the Lottie view without an animation.
        String anim = getAnimationName();
        if(!TextUtils.isEmpty(anim)) {
            mLottiView.setAnimation(anim);
            mLottiView.playAnimation();
        }

        // initAds runs after binding and layout setup, so subclasses can use every bound view in
        // it.
        initAds();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check keeps a second onDestroyView, or one before onCreateView ran, from
        // calling unbind, which would throw on a repeat call.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Everything below is redone on each resume, so a change in ad readiness or completion
        // mode shows when the user returns to the page.
        super.onResume();

        // DirectComplete only hides the summary. The title and status text keep whatever the
        // layout gave them.
        if (getProgressManageable().getCompleteLayoutMode() == CompleteLayoutMode.DirectComplete) {
            mTextViewSummary.setVisibility(View.GONE);
        } else {
            // Stamps the time of this resume, not the time the task finished.
            mTextViewStatus.setText(DateUtils2.getSimpleFormatterTime(System.currentTimeMillis(), "yyyy.MM.dd aa hh:mm"));

            if (getProgressManageable().getCompleteLayoutMode() == CompleteLayoutMode.NoDetectedIssues) {
                mTextViewTitle.setText(getNoIssueTitle());

                // A solve mode other than the two below leaves summary null, which hides the
                // summary view.
                String summary = null;
                if (getSolveMode() == SolveMode.ScanningAndSolve) {
                    summary = getScanSolveSummary();
                } else if (getSolveMode() == SolveMode.DirectSolve) {
                    summary = getDirectSolveSummary();
                }

                if (TextUtils.isEmpty(summary)) {
                    mTextViewSummary.setVisibility(View.GONE);
                } else {
                    mTextViewSummary.setText(summary);
                    mTextViewSummary.setVisibility(View.VISIBLE);
                }

            } else if(getProgressManageable().getCompleteLayoutMode() == CompleteLayoutMode.DetectedIssueSolved) {
                // The summary is hidden first and shown again only if getDirectSolveSummary
                // returns text. This mode never uses getScanSolveSummary, even under
                // ScanningAndSolve.
                mTextViewTitle.setText(getSolvedTitle());
                mTextViewSummary.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(getDirectSolveSummary())) {
                    mTextViewSummary.setText(getDirectSolveSummary());
                    mTextViewSummary.setVisibility(View.VISIBLE);
                }

            }
        }

        BottomAction action = getBottomAction();
        // A null action, NONE, or a non-positive label resource hides the button; NONE's -1 also
        // fails the last check. The ad guide area is then left as the layout set it.
        if (action == null || action == BottomAction.BOTTOM_ACTION_NONE || action.getTextRes() <= 0) {
            mPrimaryProcessButton.setVisibility(View.GONE);

        } else {
            // When interstitial ads are disabled, the guide bubble is hidden for every action.
            if (FeatureManager.INSTANCE.isEnableFeature(AdFeature.AdsInterstitial)) {
                mAdGuideArea.setVisibility(View.VISIBLE);

                // The guide tells whether an ad will be shown before the bottom action runs
                boolean isReadyAd = false;
                // Without a context, or for SHOPPING, isReadyAd stays false and the guide says no
                // ad will be shown.
                if (getContext() != null) {
                    if (action == BottomAction.BOTTOM_ACTION_VIRUS_SCAN) {
                        isReadyAd = AdManager.Companion.readyToShowInterstitialAd(getContext(), AdManager.Placement.Antivirus);

                    } else if (action == BottomAction.BOTTOM_ACTION_QUICK_CLEAN
                            || action == BottomAction.BOTTOM_ACTION_FISHING_APP) {
                        // With no network the guide reports no ad, whatever the full-ad status
                        // says.
                        if (!NetworkUtils.isNetworkAvailable(getContext()))
                            isReadyAd = false;
                        else
                            isReadyAd = AdStatus.Companion.showFullAdStatus();

                    } else if(action == BottomAction.BOTTOM_ACTION_PUSH_STORY){
                        // When linkage ads are enabled, both the linkage ad and the rewarded ad
                        // must be ready. Otherwise the rewarded ad alone decides.
                        if(!AdManager.Companion.enableLinkageAd()) {
                            isReadyAd = AdManager.Companion.readyToShowRewardedAd(getContext(), AdManager.RewardPlacement.QuaneVia);
                        }else {
                            isReadyAd =
                                    AdManager.Companion.readyToShowQuaneViaLinkageAd()
                                            &&  AdManager.Companion.readyToShowRewardedAd(getContext(), AdManager.RewardPlacement.QuaneVia);
                        }
                    }
                }

                if (isReadyAd) {
                    mAdGuideImg.setImageResource(R.drawable.ico_info_gray_16);

                } else {
                    mAdGuideImg.setImageResource(R.drawable.ico_safety_blue_16);
                }

                mAdGuideTxt.setText(isReadyAd ? R.string.solve_ad_show_guide : R.string.solve_no_ad_guide);

            } else {
                mAdGuideArea.setVisibility(View.GONE);
            }

            // On every resume the button is reset to enabled and green, given the action's label,
            // and shown with its arrow.
            mPrimaryProcessButton.setEnabled(true);
            mPrimaryProcessButton.setColorType(PrimaryProcessButton.ColorType.Green);
            mPrimaryProcessButton.setTitle(getString(action.getTextRes()));
            mPrimaryProcessButton.setArrowVisibility(View.VISIBLE);
        }
    }

    /**
     * Ignores every event; a subclass overrides this method to react.
     */
    @Override
    public void onEvent(Event event) {
    }

    /**
     * The checked exceptions are allowed here only because the NextPage method declares them.
     */
    @Override
    public abstract NextPage next() throws IllegalAccessException, InstantiationException;

    /**
     * Each action carries the string resource for the button label. NONE uses -1, which onResume
     * treats as no button.
     */
    public enum BottomAction{
        BOTTOM_ACTION_NONE(-1),
        BOTTOM_ACTION_SHOPPING(R.string.report_bottom_button_text_shopping),
        BOTTOM_ACTION_VIRUS_SCAN(R.string.report_bottom_button_text_scanning),
        BOTTOM_ACTION_QUICK_CLEAN(R.string.report_bottom_button_text_quick_clean),
        BOTTOM_ACTION_FISHING_APP(R.string.report_bottom_button_text_fishing_app),
        BOTTOM_ACTION_PUSH_STORY(R.string.report_bottom_button_text_push_story)
        ;

        private int mTextRes;

        BottomAction(int textRes){
            mTextRes = textRes;
        }

        public int getTextRes(){
            return mTextRes;
        }
    }
}
