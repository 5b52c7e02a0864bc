/*
 * Base fragment for the completion report screen. onCreateView binds the header, texts, ad guide,
 * primary button and optional animation. onResume fills the title and summary from the completion
 * state and sets up the bottom button, and a click on that button opens the matching next page and
 * sends analytics. Subclasses supply the texts, bottom action, animation path, completion state
 * and ad setup. A ResumeDialogObserver added in onViewCreated runs once, on the first resume, and
 * may request the ad-free purchase dialog.
 */
package app.progress;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomBubbleView;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

import app.ads5.AdPolicyConfig;
import app.ads5.FullAdPolicy;
import app.event.EventListener;
import app.event.EventType;
import app.event.ParamMap;
import app.notification3.PromotedIssueNotifier;
import app.notify.AppUtils;
import app.beltalor.BeltaLorCompleteFragment;
import app.util4.DateUtils2;
import app.util4.NetworkUtils;
import antivirus.scan3.AntivirusCompleteFragment;
import intents.ActionType;
import analytics.AnalyticsEvents;
import issue.CompleteLayoutMode;
import issue.IssueStep;
import issue.ProgressedLayoutProvider;
import issue.SolveMode;
import issue.IssueCompletionState;
import app.core2.AdType;
import app.core2.UserModeManager;

/**
 * As an IssueStep, the subclass's next() decides what follows this report. Events received as a
 * listener are ignored by default.
 */
public abstract class ReportFragment extends Fragment implements IssueStep, EventListener {
   public TextView titleView;
   public TextView summaryView;
   public TextView statusView;

   /**
    * The ad guide views are shown only for a bottom action with text while interstitial ads are
    * enabled. Their icon and message follow the full-ad decision.
    */
   public CustomBubbleView adGuideArea;
   public ImageView adGuideImage;
   public TextView adGuideText;
   public PrimaryProcessButton primaryButton;
   public DisplayAdLayout adLayout;

   /**
    * Looked up in the host activity's layout rather than this fragment's view, so it is null if
    * the activity has no layout_body.
    */
   public ViewGroup bodyContainer;
   public CustomHeaderBarLayout layoutCustomHeaderBar;
   /**
    * Receives the view from getProgressedLayout when the subclass implements
    * ProgressedLayoutProvider.
    */
   public ViewGroup progressRangeLayout;

   /**
    * Plays the asset from getAnimationPath. It stays idle when that path is empty.
    */
   public LottieAnimationView lottieView;


   /**
    * Null or NONE hides the primary button in onResume and makes clicks do nothing.
    */
   public abstract BottomAction getBottomAction();

   public abstract String getScanningSubtitle();

   public abstract String getNoIssueTitle();

   /**
    * Used twice: as the no-issues subtitle in DirectSolve mode, and as the subtitle after detected
    * issues are solved.
    */
   public abstract String getDirectSolveSubtitle();

   public abstract String getSolvedTitle();

   /**
    * Asset path for the top Lottie animation. A null or empty value leaves the animation unset and
    * not playing.
    */
   public abstract String getAnimationPath();

   /**
    * Its complete layout mode decides which title and summary onResume shows.
    */
   public abstract IssueCompletionState getProgressManageable();

   /**
    * Picks the subtitle in the no-issues layout: ScanningAndSolve uses getScanningSubtitle and
    * DirectSolve uses getDirectSolveSubtitle.
    */
   public abstract SolveMode getSolveType();

   /**
    * Called at the end of onCreateView, after every view field is bound, so implementations can
    * use adLayout and the other fields.
    */
   public abstract void initAds();

   @Override
   public abstract IssueStep next();

    /**
     * Builds a one-off labeled action carrying the bundle and page label as its Firebase
     * parameters and label, then starts it with a button-click event.
     */
    public static void sendLabeledEvent(Bundle bundle, String page) {
        new LabeledEventAction(page, bundle).startAction(new Event(EventType.OnBtnClicked));
    }


   /**
    * Navigation and analytics are handled separately. First the action opens its page, then
    * analytics is sent only from AntivirusCompleteFragment or BeltaLorCompleteFragment. SHOPPING
    * opens no page here but can still be logged. For example, a BeltaLorCompleteFragment with
    * VIRUS_SCAN opens the scan progress page and sends Qc_Finish_Scan_Clicked.
    */
   public void onClickBottomButton() {
      BottomAction bottomAction = this.getBottomAction();
      // Null and NONE leave early, so neither navigation nor analytics happens.
      if (bottomAction != null && bottomAction != BottomAction.BOTTOM_ACTION_NONE) {
         ParamMap paramMap = new ParamMap(this.getClass());
         if (bottomAction == BottomAction.BOTTOM_ACTION_VIRUS_SCAN) {
            ActionType.ShowAntiVirusScanProgressPage.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));
         } else if (bottomAction == BottomAction.BOTTOM_ACTION_QUICK_CLEAN) {
            ActionType.ShowFileCleaningProgressPage.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));
         } else if (bottomAction == BottomAction.BOTTOM_ACTION_FISHING_APP) {
            ActionType.ShowDraleNoProgressPage.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));
         } else if (bottomAction == BottomAction.BOTTOM_ACTION_PUSH_STORY) {
            ActionType.ShowQuaneViaPage.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));
         }

         // Pairs with no logging branch, such as AntivirusCompleteFragment with VIRUS_SCAN, still
         // navigate but send no analytics.
         if (this instanceof AntivirusCompleteFragment) {
            if (bottomAction == BottomAction.BOTTOM_ACTION_SHOPPING) {
               sendLabeledEvent(AnalyticsEvents.INSTANCE.getParam("Scan_Shopping_Clicked_Safe"), "MF01_Scan");
            } else if (bottomAction == BottomAction.BOTTOM_ACTION_QUICK_CLEAN) {
               sendLabeledEvent(AnalyticsEvents.INSTANCE.getParam("Scan_Cleanup_Clicked_Safe"), "MF01_Scan");
            }
         } else if (this instanceof BeltaLorCompleteFragment) {
            if (bottomAction == BottomAction.BOTTOM_ACTION_SHOPPING) {
               sendLabeledEvent(AnalyticsEvents.INSTANCE.getParam("Qc_Finish_Shopping_Clicked"), "MF02_Quick_Clean");
            } else if (bottomAction == BottomAction.BOTTOM_ACTION_VIRUS_SCAN) {
               sendLabeledEvent(AnalyticsEvents.INSTANCE.getParam("Qc_Finish_Scan_Clicked"), "MF02_Quick_Clean");
            }
         }

      }
   }

   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The view is inflated with attachToRoot false, because the fragment manager attaches the
      // returned view itself.
      View view = inflater.inflate(R.layout.fragment_reporting_layout, container, false);
      this.bodyContainer = this.getActivity().findViewById(R.id.layout_body);
      this.layoutCustomHeaderBar = view.findViewById(R.id.layout_custom_header_bar);

      this.progressRangeLayout = view.findViewById(R.id.frame_layout_progressing_range);
      this.titleView = view.findViewById(R.id.text_view_title);
      this.summaryView = view.findViewById(R.id.text_view_summary);
      this.statusView = view.findViewById(R.id.text_view_status);

      this.adGuideArea = view.findViewById(R.id.ad_guide_area);
      this.adGuideImage = view.findViewById(R.id.ad_guide_img);
      this.adGuideText = view.findViewById(R.id.ad_guide_txt);
      this.primaryButton = view.findViewById(R.id.primary_process_button);

      this.lottieView = view.findViewById(R.id.lottie_reporting_top);
      this.adLayout = view.findViewById(R.id.diaplay_ad_layout);

      // The listener forwards to onClickBottomButton. onResume later decides whether the button is
      // shown and enabled.
      View.OnClickListener clickListener = new BottomButtonClickListener(this);
      this.primaryButton.setOnClickListener(clickListener);
      // Subclasses that provide a progressed layout have it built with the application context and
      // added to the progress range frame.
      if (this instanceof ProgressedLayoutProvider) {
         View progressedLayout = ((ProgressedLayoutProvider)this).getProgressedLayout(this.getActivity().getApplicationContext());
         this.progressRangeLayout.addView(progressedLayout);
         this.progressRangeLayout.invalidate();
      }

      // The ongoing shortcut notification is refreshed each time this view is created.
      PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();
      String lottiePath = this.getAnimationPath();
      if (!TextUtils.isEmpty(lottiePath)) {
         this.lottieView.setAnimation(lottiePath);
         this.lottieView.playAnimation();
      }

      this.initAds();

      return view;
   }

   @Override
   public void onEvent(Event event) {
      // Empty implementation
   }

   /**
    * Runs on every resume, so the texts and button reflect the current completion state and ad
    * policy each time the fragment returns to the foreground.
    */
   @Override
   public void onResume() {
      super.onResume();

      // DirectComplete hides only the summary and leaves the title and status as they are. The
      // other modes first stamp the status with the current time.
      if (this.getProgressManageable().getCompleteLayoutMode() == CompleteLayoutMode.DirectComplete) {
         this.summaryView.setVisibility(View.GONE);
      } else {
         // The pattern gives year.month.day, then the AM/PM marker, then the 12-hour hour and
         // minutes.
         this.statusView.setText(DateUtils2.getSimpleFormatterTime(System.currentTimeMillis(), "yyyy.MM.dd aa hh:mm"));

         String summaryText;
         if (this.getProgressManageable().getCompleteLayoutMode() == CompleteLayoutMode.NoDetectedIssues) {
            this.titleView.setText(this.getNoIssueTitle());

            // summaryText stays null for any other solve type, which hides the summary below.
            summaryText = null;
            if (this.getSolveType() == SolveMode.ScanningAndSolve) {
               summaryText = this.getScanningSubtitle();
            } else if (this.getSolveType() == SolveMode.DirectSolve) {
               summaryText = this.getDirectSolveSubtitle();
            }

            if (TextUtils.isEmpty(summaryText)) {
               this.summaryView.setVisibility(View.GONE);
            } else {
               this.summaryView.setText(summaryText);
               this.summaryView.setVisibility(View.VISIBLE);
            }
         } else if (this.getProgressManageable().getCompleteLayoutMode() == CompleteLayoutMode.DetectedIssueSolved) {
            // Reached only in DetectedIssueSolved mode. This mode pairs the solved title with the
            // direct-solve subtitle whatever the solve type is. Any mode other than this one and
            // NoDetectedIssues only updates the status time.
            this.titleView.setText(this.getSolvedTitle());
            // The summary is hidden when the subtitle is empty.
            this.summaryView.setVisibility(View.GONE);

            String textMode = this.getDirectSolveSubtitle();
            if (!TextUtils.isEmpty(textMode)) {
               this.summaryView.setText(this.getDirectSolveSubtitle());
               this.summaryView.setVisibility(View.VISIBLE);
            }
         }
      }

      BottomAction bottomAction = this.getBottomAction();
      // The text resource must be positive. NONE carries -1, so the button is set up only for
      // actions that have a string.
      if (bottomAction != null && bottomAction != BottomAction.BOTTOM_ACTION_NONE && bottomAction.getTextRes() > 0) {
         // The guide appears only when the interstitial feature is enabled for the user, and it
         // tells whether tapping will show a full-screen ad.
         if (UserModeManager.INSTANCE.isEnableFeature(AdType.AdsInterstitial)) {
            this.adGuideArea.setVisibility(View.VISIBLE);

            // isShowFullAd stays false without a context and for SHOPPING, which has no ad-policy
            // branch. Each of the other actions asks its own policy.
            boolean isShowFullAd = false;
            if (this.getContext() != null) {
               if (bottomAction == BottomAction.BOTTOM_ACTION_VIRUS_SCAN) {
                  isShowFullAd = AdPolicyConfig.Companion.readyToShowInterstitialAd(this.getContext(), AdPolicyConfig.InterstitialAdArea.Antivirus);
               } else if (bottomAction == BottomAction.BOTTOM_ACTION_QUICK_CLEAN || bottomAction == BottomAction.BOTTOM_ACTION_FISHING_APP) {
                  // Quick clean and fishing-app actions need network access before the full-ad
                  // status is consulted. Offline, they show the no-ad guide.
                  if (NetworkUtils.isNetworkAvailable(this.getContext())) {
                     isShowFullAd = AppUtils.Companion.showFullAdStatus();
                  } else {
                     isShowFullAd = false;
                  }
               } else if (bottomAction == BottomAction.BOTTOM_ACTION_PUSH_STORY) {
                  isShowFullAd = FullAdPolicy.Companion.showFullAdStatus();
               }
            }

            // The icon and message switch together: the info icon goes with the ad-shown guide,
            // the safety icon with the no-ad guide.
            final int iconResId = isShowFullAd ? R.drawable.ico_info_gray_16 : R.drawable.ico_safety_blue_16;
            this.adGuideImage.setImageResource(iconResId);
            final int messageResId = isShowFullAd ? R.string.solve_ad_show_guide : R.string.solve_no_ad_guide;
             this.adGuideText.setText(messageResId);
         } else {
            this.adGuideArea.setVisibility(View.GONE);
         }

         this.primaryButton.setEnabled(true);
         this.primaryButton.setColorType(PrimaryProcessButton.ColorType.Green);
         this.primaryButton.setTitle(this.getString(bottomAction.getTextRes()));
         this.primaryButton.setArrowVisibility(View.VISIBLE);
      } else {
         // This branch covers null, NONE and non-positive text resources. The button is removed
         // from the layout rather than disabled.
         this.primaryButton.setVisibility(View.GONE);
      }
   }

   @Override
   public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The observer removes itself on the first ON_RESUME, so the ad-free dialog check runs once
      // per view, not on every resume.
      this.getViewLifecycleOwner().getLifecycle().addObserver(new ResumeDialogObserver(this));
   }

    /**
     * Each constant carries the string resource for the primary button's title. NONE uses -1 so
     * that onResume's textRes > 0 check treats it as having no text.
     */
    public enum BottomAction {
        BOTTOM_ACTION_NONE(-1),
        BOTTOM_ACTION_SHOPPING(R.string.report_bottom_button_text_shopping),
        BOTTOM_ACTION_VIRUS_SCAN(R.string.report_bottom_button_text_scanning),
        BOTTOM_ACTION_QUICK_CLEAN(R.string.report_bottom_button_text_quick_clean),
        BOTTOM_ACTION_FISHING_APP(R.string.report_bottom_button_text_fishing_app),
        BOTTOM_ACTION_PUSH_STORY(R.string.report_bottom_button_text_push_story);

        private int mTextRes;

        BottomAction(int textRes) {
            this.mTextRes = textRes;
        }

        public int getTextRes() {
            return mTextRes;
        }
    }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }

   @Override
   public void onDetach() {
      super.onDetach();
   }

   @Override
   public void onPause() {
      super.onPause();
   }
}
