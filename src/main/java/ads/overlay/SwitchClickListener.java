/*
 * Sends a view click to one of many unrelated handlers, chosen by an integer case fixed at
 * construction along with two untyped values, target and argument. Each case casts both values to
 * the types it expects, so whoever builds the listener must pair the case number with matching
 * objects. Many cases just pass target, argument and the clicked view to a static handler
 * elsewhere. The rest work inline: they log analytics events, open URLs, save test preferences,
 * start uninstall or permission actions, or show a folder picker. Any number not matched by cases
 * 0 to 23, negative ones included, falls to the folder-picker branch.
 */
package ads.overlay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ads.ui.AdPlacement;
import ads.MaxEndAdvertisement;
import ads.vast.CompanionAdViewGroup;
import ad.view.AdChoiceIcon;
import ad.view.CompanionAdView;
import ad.view.NativeAdRenderer;
import ad.view.RewardVideoOverlay;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.primary_pages.common.BaseNoticeBannerLayout;
import com.inmobi.media.Nj;
import com.inmobi.media.ads.network.inmobiJson.model.Image;
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout;
import com.naver.ads.video.vast.ResolvedCompanion;
import com.naver.gfpsdk.internal.NativeData;
import com.naver.gfpsdk.internal.provider.c0;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.qrscan.QshingListFragment;

import app.databinding.SelvezaAnalyzeBinding;
import app.databinding.TestValreLixFragmentBinding;
import app.databinding.DorriVanSubTabBinding;

import intents.IntentLauncher;

import app.notify.DeepLinkHandler;

import lorvovia.AppSelectionAdapter;

import app.storage3.StorageInfoFragment;
import app.storage3.StorageInfoViewModel;

import app.util4.ContextUtils;

import app.debug.PromotedNotificationFragment;
import app.debug.TestValreLixFragment;

import app.prefs.AppSettings;
import app.prefs.ValreLixPref;
import app.prefs.SelvezaPref;

import kotlin.Pair;

import app.actions.SuggestionItem;
import app.block.ui.HistoryAdapter;
import app.block.ui.KeywordChipAdapter;
import app.nordarex.NordaRexHistory;
import app.dorrivan.DorriVanFragment;
import app.privacy.imagefilter.DetectionFilterPanel;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.notification3.PromotedIssueNotifier;
import safety.issue.Issue;
import analytics.AnalyticsEvents;
import fragmentevents.FragmentLabelParam;
import app.fishing.detect.DraleNoDetailFragment;
import app.fishing.detect.FixedLabelPage;
import app.fishing.detect.UninstallController;
import app.fishing4.DraleNoItem;
import app.storage4.StorageCategory;
import app.navigation.BasePermissionFragment;
import lorvovia.ValreLixAppItem;
import app.imagecomparison3.FolderNameSubmitListener;
import app.imagecomparison3.ImageComparisonGroupFragment;
import app.bottomsheet.SpinnerBottomSheet;

public final class SwitchClickListener implements View.OnClickListener {
    // Selects which of the click handlers below runs for target and argument
    public final int caseId;
    /**
     * Typed as Object so one class can serve every case; a target or argument of the wrong type
     * for the case throws ClassCastException only when the view is clicked, not at construction.
     */
    public final Object target;
    public final Object argument;

    public SwitchClickListener(int caseId, Object target, Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Used only by the folder-picker branch, where it becomes the preselected row; it stays 0
        // when no folder name matches.
        int position = 0;
        Object argument = this.argument;
        Object target = this.target;
        switch (this.caseId) {
            // Cases 0 and 1 only forward target, argument and the clicked view to a static close
            // handler, in the order that handler takes them.
            case 0: {
                CoupangOverlay.BindOverlayView.onCloseClick((AdPlacement) target, (CoupangOverlay) argument, view);
                return;
            }
            case 1: {
                CompanionAdViewGroup.onCloseClicked((CompanionAdViewGroup) target, (ResolvedCompanion) argument, view);
                return;
            }
            case 2: {
                BaseNoticeBannerLayout.Companion bannerCompanion = BaseNoticeBannerLayout.Companion;
                BaseNoticeBannerLayout layout = (BaseNoticeBannerLayout) target;
                // Logs the analytics event first. An event banner logs under the My tab or the All
                // tab depending on the current page, and on any other page it logs nothing. A news
                // banner always logs under the All tab, and other banner types log nothing.
                if (Intrinsics.areEqual(layout.getCurrentBannerType(), "BANNER_TYPE_EVENT")) {
                    if (Intrinsics.areEqual(layout.getCurrentPage(), "PAGE_TYPE_MY")) {
                        Bundle param = AnalyticsEvents.INSTANCE.getParam("My_EventBanner_Clicked");
                        Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                        SuggestionItem action = new FragmentLabelParam("My_Tab", param);
                        action.startAction(new Event(EventType.OnBtnClicked));
                    } else if (Intrinsics.areEqual(layout.getCurrentPage(), "PAGE_TYPE_TOTAL_MENU")) {
                        Bundle param = AnalyticsEvents.INSTANCE.getParam("All_EventBanner_Clicked");
                        Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                        SuggestionItem action = new FragmentLabelParam("All_Tab", param);
                        action.startAction(new Event(EventType.OnBtnClicked));
                    }
                } else if (Intrinsics.areEqual(layout.getCurrentBannerType(), "BANNER_TYPE_NEWS")) {
                    Bundle param = AnalyticsEvents.INSTANCE.getParam("All_News_Clicked");
                    Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                    SuggestionItem action = new FragmentLabelParam("All_Tab", param);
                    action.startAction(new Event(EventType.OnBtnClicked));
                }
                // The argument must be a non-null String. An empty string ends the click after
                // analytics, so nothing is opened.
                String url = (String) argument;
                if (url.length() > 0) {
                    // URLs the deep-link handler recognizes are opened through the context helper
                    // with a one-element flag array. Every other URL is sent out as a generic VIEW
                    // intent.
                    if (DeepLinkHandler.isDeepLinkAction(Uri.parse(url))) {
                        ContextUtils.startActionView(layout.getContext(), url, new int[]{268435456});
                    } else {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        SuggestionItem action = new IntentLauncher(intent);
                        action.startAction(new Event(EventType.OnBtnClicked));
                    }
                }
                return;
            }
            case 3: {
                ((KeywordChipAdapter) target).getOnChipClick().invoke(((KeywordChipAdapter.Chip) argument).getKeyword());
                return;
            }
            case 4: {
                ((HistoryAdapter) target).getOnItemClick().invoke((NordaRexHistory) argument);
                return;
            }
            case 5: {
                // Forwards target, argument and view unchanged to the static a of the class named
                // in this call.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b_2.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b_2) target, (String) argument, view);
                return;
            }
            case 6: {
                DorriVanFragment.Companion companion = DorriVanFragment.Companion;
                // The click time is saved before anything else, so it is recorded even when the
                // fragment has no context and nothing gets opened.
                AppSettings.INSTANCE.setEventuCoupangAdsBannerClickTime(System.currentTimeMillis());
                DorriVanFragment fragment = (DorriVanFragment) target;
                DorriVanSubTabBinding binding = fragment.binding;
                // The binding can be null when the fragment's view is gone; then hiding the banner
                // and dim layers is skipped, but the landing URL is still opened.
                if (binding != null) {
                    binding.bannerEventAd.setVisibility(View.GONE);
                    binding.viewEventAdDim.setVisibility(View.GONE);
                }
                String landingUrl = ((DorriVanFragment.EventuCoupangAds) argument).getLandingUrl();
                // A null landing URL becomes empty, and an empty one is swapped for the fixed
                // fallback URL below, so a URL is always opened whenever a context exists.
                if (landingUrl == null) {
                    landingUrl = "";
                }
                if (landingUrl.length() == 0) {
                    landingUrl = "https://link.coupang.com/a/fBSWCSndzo";
                }
                Context context = fragment.getContext();
                // Without a context, for example on a fragment that is detached, the click only
                // records its time and hides the banner.
                if (context != null) {
                    ContextUtils.startActionView(context, landingUrl, new int[]{268435456});
                }
                return;
            }
            case 7: {
                ((DetectionFilterPanel.SelectedFilterTagAdapter) target).getOnRemoveClicked().invoke((DetectionFilterPanel.SelectedFilterTagItem) argument);
                return;
            }
            case 8: {
                // Marks the ad holder as agreed before it dismisses the dialog that was passed as
                // the argument.
                MaxEndAdvertisement.State state = MaxEndAdvertisement.State.AppEndAgree;
                ((MaxEndAdvertisement) target).state = state;
                ((Dialog) argument).dismiss();
                return;
            }
            case 9: {
                QshingListFragment fragment = (QshingListFragment) target;
                int result = fragment.getResult();
                // Result 2 ignores the click completely, with no analytics and no browser. Any
                // other result first logs the browser-open event chosen for that result.
                if (result != 2) {
                    Bundle param = AnalyticsEvents.INSTANCE.getParam(fragment.getEventParams(result).getBrowserOpenEvent());
                    Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                    fragment.sendFirebaseEvent(param, "MF14_Qr_Scan");
                    // An empty target URL stops here, after the event has been logged, so neither
                    // the browser nor the dialog opens.
                    if (fragment.getTargetUrl().length() != 0) {
                        // Result 0 opens the browser directly. Any other non-2 result first shows
                        // a warning dialog, and its positive button opens the browser.
                        if (fragment.getResult() == 0) {
                            fragment.openUrlInBrowser(fragment.getTargetUrl());
                        } else {
                            // The dialog parameters are keyed on the clicked layout's class, and
                            // they set the dialog type plus the title, message, positive and
                            // negative button text resources. OpenUrlDialog carries the fragment
                            // so the positive button can open its URL.
                            ParamMap paramMap = new ParamMap(((LinearLayout) argument).getClass());
                            paramMap.put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG);
                            paramMap.put(ParamKey.CustomDialogTitleResID, Integer.valueOf(R.string.qshing_dialog_warning_title));
                            paramMap.put(ParamKey.CustomDialogMessageResID, Integer.valueOf(R.string.qshing_dialog_message));
                            paramMap.put(ParamKey.CustomDialogPositiveButtonResID, Integer.valueOf(R.string.label_move_go));
                            paramMap.put(ParamKey.CustomDialogNegativeButtonResID, Integer.valueOf(R.string.label_move_back));
                            SuggestionItem action = new QshingListFragment.OpenUrlDialog(fragment);
                            action.startAction(new Event(EventType.OnBtnClicked, paramMap));
                        }
                    }
                }
                return;
            }
            case 10: {
                FeedBackLinerLayout.b((FeedBackLinerLayout) target, (RadioButton) argument, view);
                return;
            }
            case 11: {
                StorageInfoFragment.Companion companion = StorageInfoFragment.Companion;
                StorageInfoViewModel viewModel = ((StorageInfoFragment) target).getViewModel();
                // The Pair's second element is the storage category. The screen moves for every
                // category, but only Image, Video, Audio and App log an event afterwards.
                Pair pair = (Pair) argument;
                viewModel.moveStorageInfoScreen((StorageCategory) pair.getSecond());
                if (pair.getSecond() == StorageCategory.Image) {
                    Bundle param = AnalyticsEvents.INSTANCE.getParam("Sc_Image_Clicked");
                    Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                    StorageInfoFragment.startCleanAction(param);
                } else if (pair.getSecond() == StorageCategory.Video) {
                    Bundle param = AnalyticsEvents.INSTANCE.getParam("Sc_Video_Clicked");
                    Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                    StorageInfoFragment.startCleanAction(param);
                } else if (pair.getSecond() == StorageCategory.Audio) {
                    Bundle param = AnalyticsEvents.INSTANCE.getParam("Sc_Audio_Clicked");
                    Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                    StorageInfoFragment.startCleanAction(param);
                } else if (pair.getSecond() == StorageCategory.App) {
                    Bundle param = AnalyticsEvents.INSTANCE.getParam("Sc_App_Clicked");
                    Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                    StorageInfoFragment.startCleanAction(param);
                }
                return;
            }
            case 12: {
                DraleNoDetailFragment.Companion companion = DraleNoDetailFragment.Companion;
                Fragment fragment = (DraleNoDetailFragment) target;
                FragmentActivity activity = fragment.getActivity();
                // Without an activity there is no fragment manager to host the uninstaller, so the
                // whole click, analytics included, is skipped.
                if (activity != null) {
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    UninstallController uninstallController = new UninstallController(context, supportFragmentManager);
                    // Wraps the single package name in a one-element list, because the uninstaller
                    // takes a list.
                    String[] packageNames = new String[1];
                    DraleNoItem item = (DraleNoItem) argument;
                    packageNames[0] = item.getPackageName();
                    uninstallController.requestStartUninstaller(CollectionsKt.arrayListOf(packageNames));
                    // String.valueOf turns a null engine, package or label into the text "null",
                    // so the event always carries all three keys.
                    Bundle param = AnalyticsEvents.INSTANCE.getParam("Af_Detail_Delete_Clicked");
                    param.putString("Engine", String.valueOf(item.getEngine().getEngine()));
                    param.putString("AppPackage", String.valueOf(item.getPackageName()));
                    param.putString("AppLabel", String.valueOf(item.getLabel()));
                    Intrinsics.checkNotNullExpressionValue(param, "apply(...)");
                    SuggestionItem action = new FixedLabelPage("MF12_AntiFishing", param);
                    action.startAction(new Event(EventType.OnBtnClicked));
                    item.getPackageName();
                }
                return;
            }
            case 13: {
                TestValreLixFragmentBinding binding = (TestValreLixFragmentBinding) target;
                String percent = binding.etPercent.getText().toString();
                Fragment fragment = (TestValreLixFragment) argument;
                // Three outcomes: empty input shows a fill-in toast, a value from 0 to 100 is
                // saved as the test percent, and anything else shows a range toast. For example,
                // "50" saves 50, while "150" or "abc" only shows the range toast.
                if (percent.length() == 0) {
                    Toast.makeText(fragment.getContext(), "항목을 채워주세요.", Toast.LENGTH_SHORT).show();
                } else if (isPercentInRange(percent)) {
                    binding.etPercent.setText(percent);
                    ValreLixPref.INSTANCE.setTestPercent(Integer.parseInt(percent));
                    Toast.makeText(fragment.getContext(), "설정을 저장했습니다.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(fragment.getContext(), "메모리 사용량은 0~100 사이입니다.", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 14: {
                int colorRed = PromotedNotificationFragment.COLOR_RED;
                PromotedIssueNotifier notifier = PromotedIssueNotifier.INSTANCE;
                Issue issue = (Issue) target;
                // Sends a test notification for the issue, then confirms with a toast built from
                // the issue's display name; the argument must be a Context.
                notifier.testNewPostRequest(issue);
                String message = PromotedNotificationFragment.issueName(issue) + " 알림을 발송했습니다.";
                Toast.makeText((Context) argument, message, Toast.LENGTH_SHORT).show();
                return;
            }
            case 15: {
                int checkedRadioButtonId = ((SelvezaAnalyzeBinding) target).radioGroup.getCheckedRadioButtonId();
                View button = (PrimaryProcessButton) argument;
                // Turns the checked radio button into a one-letter code: danger gives B, delay
                // gives D, safe gives W, and the explicit "not" choice keeps N.
                String result = "N";
                switch (checkedRadioButtonId) {
                    case R.id.radio_apply_danger:
                        Toast.makeText(button.getContext(), "위험으로 설정됨", Toast.LENGTH_SHORT).show();
                        result = "B";
                        break;
                    case R.id.radio_apply_delay:
                        Toast.makeText(button.getContext(), "딜레이로 설정됨", Toast.LENGTH_SHORT).show();
                        result = "D";
                        break;
                    case R.id.radio_apply_not:
                        Toast.makeText(button.getContext(), "설정 안함", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.radio_apply_safe:
                        Toast.makeText(button.getContext(), "안전으로 설정됨", Toast.LENGTH_SHORT).show();
                        result = "W";
                        break;
                    // No match, for example when no button is checked, keeps N and shows no toast,
                    // but N is still saved below.
                    default:
                        break;
                }
                // Saves on every click, so the test result is always overwritten with the current
                // choice.
                SelvezaPref.INSTANCE.setTestAnalysisResultDataSet(result);
                return;
            }
            case 16: {
                // Cases 16 and 17 call the same overloaded static a; the compiler picks the
                // overload from the static type the argument is cast to.
                c0.a((c0) target, (AdChoiceIcon) argument, view);
                return;
            }
            case 17: {
                c0.a((c0) target, (com.naver.gfpsdk.internal.provider.b_2) argument, view);
                return;
            }
            case 18: {
                // Cases 18 to 20 forward target, argument and view to a static handler; note the
                // companion case takes the companion first and the view second.
                NativeAdRenderer.handleAssetClick((NativeData.Link) target, (NativeAdRenderer) argument, view);
                return;
            }
            case 19: {
                RewardVideoOverlay.onMuteButtonClick((ImageButton) target, (RewardVideoOverlay) argument, view);
                return;
            }
            case 20: {
                CompanionAdView.handleCompanionClick((ResolvedCompanion) target, (CompanionAdView) argument, view);
                return;
            }
            case 21: {
                // Runs the fragment's permission action with an event whose parameters are keyed
                // on the clicked button's class.
                SuggestionItem action = ((BasePermissionFragment) target).getPermissionItem();
                EventType eventType = EventType.OnBtnClicked;
                ParamMap paramMap = new ParamMap(((PrimaryProcessButton) argument).getClass());
                action.startAction(new Event(eventType, paramMap));
                return;
            }
            case 22: {
                ((AppSelectionAdapter) target).excludeItem((ValreLixAppItem) argument);
                return;
            }
            case 23: {
                // Forwards target, argument and view unchanged to the static a of the class named
                // in this call.
                Nj.a((Nj) target, (Image) argument, view);
                return;
            }
            // Shows a bottom sheet listing folder names, with the current folder sort type
            // preselected. It needs an activity and its fragment manager; if either is missing,
            // nothing happens.
            default: {
                ImageComparisonGroupFragment fragment = (ImageComparisonGroupFragment) target;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        SpinnerBottomSheet bottomSheet = new SpinnerBottomSheet();
                        bottomSheet.setTitle(R.string.image_comparison_bottom_sheet_folder_title);
                        List<String> items = (List<String>) argument;
                        bottomSheet.setItems(items);
                        // Scans every name and keeps the index of the last one equal to the
                        // current sort type value. For example, with items [A, B, C] and current
                        // value B, position ends up 1; with no match it stays 0.
                        Iterator<String> iterator = items.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            String item = iterator.next();
                            int nextIndex = index + 1;
                            // The index goes negative only after an int overflow, which needs more
                            // than Integer.MAX_VALUE items, and that throws rather than producing
                            // a wrong position.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            if (Intrinsics.areEqual(item, fragment.getViewModel().getFolderSortType().getValue())) {
                                position = index;
                            }
                            index = nextIndex;
                        }
                        bottomSheet.setPosition(position);
                        // The listener holds the fragment so a chosen folder name can be handed
                        // back to it; the "folder" tag names the sheet in the fragment manager.
                        bottomSheet.setOnCustomItemClicked(new FolderNameSubmitListener(fragment));
                        bottomSheet.show(supportFragmentManager, "folder");
                    }
                }
                return;
            }
        }
    }

    /**
     * Returns true only for text that parses as an int from 0 to 100 inclusive. Non-numeric text,
     * surrounding spaces and values past the int range all raise NumberFormatException and return
     * false; for example "100" gives true and "101" gives false.
     */
    private static boolean isPercentInRange(String percent) {
        try {
            int value = Integer.parseInt(percent);
            return value >= 0 && value <= 100;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
