/*
 * Shows one progress card for each installed messenger app, starts a scan for each and fills the
 * cards in from the scans' progress events. onCreateView creates or reuses a map from each scan
 * item's class to its section, drops apps that are not installed, attaches the cards and then
 * starts a scan, requests a recalculation or just refreshes. onEvent finds the section by the
 * event's sender class, starts the loading animation on begin, and on finish or cancel shows image
 * and video totals and stores a smoothed scan duration per package. The map outlives the view and
 * is cleared only in onDestroy.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.messenger_cleaning;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.navigation.BasePageFragment;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.task3.BackgroundTask;

import app.dialog.action.BaseRequestDialog;
import app.event.ParamMap;
import app.event.EventType;
import app.event.ParamKey;
import event.bus.PageFragmentType;
import app.di3.TaskRegistry;
import app.dialog3.DialogType;
import app.resource.ResourceUtils;
import app.action.SenderItemType;
import app.cleanup.JunkGroup;
import app.actions.ActionItem;
import analytics.ActionAnnotation;
import app.util4.VersionChecks;

public class MessengerCleaningSummaryPageFragment extends BasePageFragment {

    /**
     * Keyed by the runtime class of each scan item; synchronized and, once created,
     * insertion-ordered, so cards appear as Kakao, Line, Facebook Messenger, WhatsApp, WeChat.
     * Created lazily in onCreateView and kept across view recreation, so each section's card and
     * calculated flag survive.
     */
    public Map<Class, AppSection> sectionMap;
    /**
     * Filter used by onEvent; it also holds the app data image scan item's class, which never gets
     * a section, so those events pass this filter but match nothing in sectionMap.
     */
    public final HashSet<Class> scanFileClasses = new HashSet<Class>();
    /**
     * Set in onCreate only when an activity is attached; one file holds both the per-package scan
     * durations and the per-app prompt timestamps.
     */
    public SharedPreferences prefs;
    /**
     * Read in onCreateView to choose between a recalculation and a plain refresh for an already
     * calculated section; reset to false in onDestroyView.
     */
    public boolean isPageShown;

    @BindView(R.id.linear_layout)
    LinearLayout mLinearLayout;

    /**
     * Per-app state whose card view and divider are built once with the fragment's context, so
     * getContext() must be non-null when a section is constructed.
     */
    public class AppSection {
        public final MessengerType appType;
        public final SenderItemType scanFile;
        public final MessengerProgressingGroupView groupView;
        public final View divider;
        public final InstallPromptBase installPrompt;
        /**
         * Wall-clock time of the last ProgressBegin, subtracted on finish or cancel to measure how
         * long the scan took.
         */
        public long startTime;
        /**
         * Set when a scan finishes or is canceled, so later view recreations skip the first scan
         * for this app.
         */
        public boolean calculated;

        public AppSection(MessengerType appType, SenderItemType scanFile, InstallPromptBase installPrompt) {
            this.installPrompt = installPrompt;
            this.appType = appType;
            this.scanFile = scanFile;
            this.groupView = new MessengerProgressingGroupView(getContext());
            this.groupView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            this.divider = LayoutInflater.from(getContext()).inflate(R.layout.list_item_header_space, null);
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Replaces wrap-content with a fixed spacing height; the last section's divider is
            // made taller later in onCreateView.
            mLayoutParams.height = ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.list_item_header_space_height);
            this.divider.setLayoutParams(mLayoutParams);
        }
    }

    public final void setPageShown(boolean pageShown) {
        isPageShown = true;
    }

    public MessengerCleaningSummaryPageFragment() {
        // Filled in the constructor, before any lifecycle callback, so onEvent's filter is ready
        // even before the view exists.
        scanFileClasses.add(SenderItemType.WhatsAppScanFile.getItem().getClass());
        scanFileClasses.add(SenderItemType.LineScanFile.getItem().getClass());
        scanFileClasses.add(SenderItemType.KakaoScanFile.getItem().getClass());
        scanFileClasses.add(SenderItemType.FacebookMessengerScanFile.getItem().getClass());
        scanFileClasses.add(SenderItemType.WeChatScanFile.getItem().getClass());
        scanFileClasses.add(SenderItemType.AppDataImageScanFile.getItem().getClass());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy.
        EventTaxiHub.registerTaxiDestination(PageFragmentType.MessengerCleaningSummaryPageFragment, this);
        if (getActivity() != null) {
            // Private preferences file named after the fragment; if no activity is attached at
            // this point, prefs stays null.
            prefs = getActivity().getSharedPreferences("MessengerCleaningSummaryPageFragment", Context.MODE_PRIVATE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_messenger_cleaning;
    }

    @Override
    public Bundle getParameter(Event event, Annotation subscriber) {
        return null;
    }

    @Override
    public String getCustomLabel(Event event, Annotation subscriber) {
        return "";
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_messenger_cleaning;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // When the base class returns no view, binding and all section setup are skipped.
        if (view == null) return null;
        ButterKnife.bind(this, view);
        // On Android 11 and above, show a notice dialog and leave the page when it is confirmed
        if (VersionChecks.isOverR()) {
            ParamMap eventParams = new ParamMap(getClass());
            eventParams.put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG);
            eventParams.put(ParamKey.CustomDialogTitleResID, Integer.valueOf(R.string.messenger_android_11_dialog_title));
            eventParams.put(ParamKey.CustomDialogMessageResID, Integer.valueOf(R.string.messenger_android_11_dialog_content));
            eventParams.put(ParamKey.CustomDialogPositiveButtonResID, Integer.valueOf(R.string.messenger_android_11_dialog_negative_text));
            eventParams.put(ParamKey.CustomDialogCloseBtnVisibility, Boolean.FALSE);
            eventParams.put(ParamKey.CustomDialogOutsideCancelable, Boolean.FALSE);
            eventParams.put(ParamKey.CustomDialogCancelable, Boolean.FALSE);
            // The dialog's only button pops this page off the back stack; the parameters turn off
            // the close button, outside-touch cancel and back cancel.
            new BaseRequestDialog() {
                @Override
                public void onClickPositiveButton(Event event) {
                    MessengerCleaningSummaryPageFragment.this.popBackStackFragment();
                }
            }.startAction(new Event(EventType.OnBtnClicked, eventParams));
            // No view is returned on this path, so no sections are built or scanned.
            return null;
        }

        // Created only for the first view; later views reuse the same map and sections.
        if (this.sectionMap == null)
            this.sectionMap = Collections.synchronizedMap(new LinkedHashMap<Class, AppSection>());
        // Each app is added only when absent, keeping an existing section with its card and
        // calculated flag; the order of these puts fixes the display order.
        if (!this.sectionMap.containsKey(SenderItemType.KakaoScanFile.getItem().getClass()))
            this.sectionMap.put(SenderItemType.KakaoScanFile.getItem().getClass()
                    , new AppSection(MessengerType.Kakao, SenderItemType.KakaoScanFile, new KakaoInstallPrompt()));

        if (!this.sectionMap.containsKey(SenderItemType.LineScanFile.getItem().getClass()))
            this.sectionMap.put(SenderItemType.LineScanFile.getItem().getClass()
                    , new AppSection(MessengerType.Line, SenderItemType.LineScanFile, new LineInstallPrompt()));

        if (!this.sectionMap.containsKey(SenderItemType.FacebookMessengerScanFile.getItem().getClass()))
            this.sectionMap.put(SenderItemType.FacebookMessengerScanFile.getItem().getClass()
                    , new AppSection(MessengerType.FaceBookMessenger, SenderItemType.FacebookMessengerScanFile, new FacebookMessengerInstallPrompt()));

        if (!this.sectionMap.containsKey(SenderItemType.WhatsAppScanFile.getItem().getClass()))
            this.sectionMap.put(SenderItemType.WhatsAppScanFile.getItem().getClass()
                    , new AppSection(MessengerType.WhatsApp, SenderItemType.WhatsAppScanFile, new WhatsAppInstallPrompt()));

        if (!this.sectionMap.containsKey(SenderItemType.WeChatScanFile.getItem().getClass()))
            this.sectionMap.put(SenderItemType.WeChatScanFile.getItem().getClass()
                    , new AppSection(MessengerType.WeChat, SenderItemType.WeChatScanFile, new WeChatInstallPrompt()));
        
        // Keys are collected first and removed after the loop, because removing from the map while
        // iterating its values would throw ConcurrentModificationException.
        ArrayList<Class> removalQueue = new ArrayList<Class>();
        for (AppSection appSection : sectionMap.values()) {
            if (!appSection.appType.isExist(getContext())) {
                removalQueue.add(appSection.scanFile.getItem().getClass());
            }
        }
        for (Class clazz : removalQueue)
            sectionMap.remove(clazz);

        for (AppSection appSection : sectionMap.values()) {
            if (appSection.appType.isExist(getContext())) {
                // The same card and divider objects are re-added on every view recreation, which
                // works because onDestroyView detached them from the old layout.
                mLinearLayout.addView(appSection.groupView);
                mLinearLayout.addView(appSection.divider);
            }
            // The list is rebuilt on each pass only to find the last section; its divider gets the
            // taller height, e.g. WeChat's when WeChat is installed, otherwise the last installed
            // app in the order above.
            LinkedList<AppSection> sectionList = new LinkedList<AppSection>();
            sectionList.addAll(sectionMap.values());
            if (sectionList.getLast().equals(appSection)) {
                appSection.divider.getLayoutParams().height = ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.advertise_card_height_and_margin);
            }
            appSection.divider.setVisibility(View.VISIBLE);
            if (!appSection.appType.isExist(getContext())) {
                appSection.groupView.setVisibility(View.GONE);
                appSection.divider.setVisibility(View.GONE);
            } else {
                // Starts this app's prompt action each time the view is built; InstallPromptBase
                // returns its custom label at most once per UTC day.
                appSection.installPrompt.startAction(new Event(EventType.OnBtnClicked));
                appSection.groupView.setVisibility(View.VISIBLE);
                appSection.groupView.initData(appSection.appType);
                appSection.groupView.setIsCalculated(appSection.calculated);
                if (!appSection.calculated) {
                    // First display of this app: start the scan, whose progress events arrive in
                    // onEvent.
                    appSection.scanFile.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(appSection.getClass())));
                }
                else {
                    // Already calculated: rescan with RequestReCalculate set, which makes onEvent
                    // keep the stored duration, or, when the page is not marked shown, redraw from
                    // the values already on the card.
                    if (isPageShown) {
                        ParamMap requestReCalculate = new ParamMap(appSection.getClass());
                        requestReCalculate.put(ParamKey.RequestReCalculate, Boolean.TRUE);
                        appSection.scanFile.getItem().startAction(new Event(EventType.OnBtnClicked, requestReCalculate));
                    }
                    else
                        appSection.groupView.onRefresh(true);
                }
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventTaxiHub.unregisterTaxiDestination(PageFragmentType.MessengerCleaningSummaryPageFragment, this);
        if (this.sectionMap != null) {
            // Clears the sections, then looks up the five messenger cleaning tasks by registry key
            // and calls cancel(false) on each.
            this.sectionMap.clear();
            BackgroundTask allKakaoDeleteBackgroundTaskTaskBase = TaskRegistry.MessengerCleaning.getBackgroundTask("MESSENGER_CLEANER_KAKAO");
            BackgroundTask allLineDeleteBackgroundTaskTaskBase = TaskRegistry.MessengerCleaning.getBackgroundTask("MESSENGER_CLEANER_LINE");
            BackgroundTask allWhatsAppDeleteBackgroundTaskTaskBase = TaskRegistry.MessengerCleaning.getBackgroundTask("MESSENGER_CLEANER_WHATS_APP");
            BackgroundTask allFacebookMessengerDeleteBackgroundTaskTaskBase = TaskRegistry.MessengerCleaning.getBackgroundTask("MESSENGER_CLEANER_FACEBOOK_MESSENGER");
            BackgroundTask allWeChatDeleteBackgroundTaskTaskBase = TaskRegistry.MessengerCleaning.getBackgroundTask("MESSENGER_CLEANER_WECHAT");
            allKakaoDeleteBackgroundTaskTaskBase.cancel(false);
            allLineDeleteBackgroundTaskTaskBase.cancel(false);
            allWhatsAppDeleteBackgroundTaskTaskBase.cancel(false);
            allFacebookMessengerDeleteBackgroundTaskTaskBase.cancel(false);
            allWeChatDeleteBackgroundTaskTaskBase.cancel(false);
        }
    }

    @Override
    public void onDestroyView() {
        if (mLinearLayout != null) {
            // Detaches the section cards so the next onCreateView can add the same View objects to
            // a new layout; a View that still has a parent cannot be added to another.
            mLinearLayout.removeAllViews();
        }
        isPageShown = false;
        super.onDestroyView();
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);

        Class sender = event.getSender();
        // Drops events with no sender or from classes outside scanFileClasses.
        if (sender == null || !scanFileClasses.contains(sender)) return;

        if (sectionMap.containsKey(sender)) {
            AppSection appSection = sectionMap.get(sender);
            if (event.type.equals(EventType.ProgressBegin)) {
                appSection.startTime = System.currentTimeMillis();
                String packageName = appSection.appType.packageName;
                // Passes the stored duration estimate for this package, 0 when none has been
                // recorded.
                appSection.groupView.startLoadingAnimation(prefs.getLong(packageName, 0L));
            } else if (event.type.equals(EventType.ProgressUpdate)) {
            } else if (event.type.equals(EventType.ProgressCanceled) || event.type.equals(EventType.ProgressFinished)) {
                ParamMap eventParams = event.params;

                // Only a group whose class exactly equals the app's video or image group class
                // updates the card; other groups, subclasses included, are ignored.
                if (eventParams.containsKey(ParamKey.FileCleanGroupList)) {
                    ArrayList<JunkGroup> fileCleanGroups = (ArrayList<JunkGroup>)eventParams.get(ParamKey.FileCleanGroupList);
                    for (JunkGroup group : fileCleanGroups) {
                        if (group.getClass().equals(appSection.appType.getVideoInfo().abstractMessengerMediaFileGroupClass)) {
                            appSection.groupView.updateVideoInfo(group.getDeleteAbleCount(), group.getDeleteAbleSize());
                        } else if (group.getClass().equals(appSection.appType.getImageInfo().abstractMessengerMediaFileGroupClass)) {
                            appSection.groupView.updateImageInfo(group.getDeleteAbleCount(), group.getDeleteAbleSize());
                        }
                    }
                }
                // Recalculation runs leave the stored duration unchanged.
                if (!eventParams.getBoolean(ParamKey.RequestReCalculate, false)) {
                    String packageName = appSection.appType.packageName;
                    long calculationTime = System.currentTimeMillis() - appSection.startTime;
                    long pastCalculationTime = prefs.getLong(packageName, 0L);
                    // Move the stored estimate a quarter of the way toward the latest measurement
                    if (pastCalculationTime != 0L) {
                        // Example: stored 8000 ms and this run 4000 ms gives 8000 - round(4000 /
                        // 4) = 7000 ms; with nothing stored, the first measurement is saved as it
                        // is.
                        calculationTime = pastCalculationTime - Math.round((pastCalculationTime - calculationTime) / 4f);
                    }
                    prefs.edit().putLong(packageName, calculationTime).apply();
                }
                // Applies to canceled scans too, so a canceled app is not scanned from scratch on
                // the next view.
                appSection.calculated = true;
                appSection.groupView.setIsCalculated(true);
                appSection.groupView.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards pause and resume to each card, which outlives the view; sectionMap is null
        // until the first onCreateView.
        if (sectionMap != null && !sectionMap.isEmpty())
            for (AppSection appSection : sectionMap.values()) {
                appSection.groupView.onPause();
            }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sectionMap != null && !sectionMap.isEmpty())
            for (AppSection appSection : sectionMap.values()) {
                appSection.groupView.onResume();
            }
    }

    /**
     * Label and pref key are the same string; each prompt subclass uses its own key, so the
     * once-a-day limit is tracked per app.
     */
    @ActionAnnotation
    public class KakaoInstallPrompt extends InstallPromptBase {
        @Override
        public final String getLabel() {
            return "MC_603_Kakao_Install";
        }

        @Override
        public final String getPrefKey() {
            return "MC_603_Kakao_Install";
        }
    }

    @ActionAnnotation
    public class LineInstallPrompt extends InstallPromptBase {
        @Override
        public final String getLabel() {
            return "MC_603_Line_Install";
        }

        @Override
        public final String getPrefKey() {
            return "MC_603_Line_Install";
        }
    }

    @ActionAnnotation
    public class WhatsAppInstallPrompt extends InstallPromptBase {
        @Override
        public final String getLabel() {
            return "MC_603_Whats_Install";
        }

        @Override
        public final String getPrefKey() {
            return "MC_603_Whats_Install";
        }
    }

    @ActionAnnotation
    public class FacebookMessengerInstallPrompt extends InstallPromptBase {
        @Override
        public final String getLabel() {
            return "MC_603_FM_Install";
        }

        @Override
        public final String getPrefKey() {
            return "MC_603_FM_Install";
        }
    }

    @ActionAnnotation
    public class WeChatInstallPrompt extends InstallPromptBase {
        @Override
        public final String getLabel() {
            return "MC_603_WeChat_Install";
        }

        @Override
        public final String getPrefKey() {
            return "MC_603_WeChat_Install";
        }
    }

    /**
     * Inner class that reads and writes the fragment's prefs, so it depends on onCreate having set
     * prefs.
     */
    public abstract class InstallPromptBase extends ActionItem {
        // Returns the label only on the first call of each day
        @Override
        public String getCustomLabel(Event event, java.lang.annotation.Annotation subscriber) {
            long calledTime = System.currentTimeMillis();
            long timeFromPref = prefs.getLong(getPrefKey(), 0L);

            // Days are whole days since the epoch in UTC, so the label becomes available again at
            // UTC midnight, not local midnight. Example: on the very first call the stored 0 falls
            // on day 0, which differs from today, so the label is returned and now is stored; a
            // second call on the same UTC day returns null.
            if(TimeUnit.MILLISECONDS.toDays(calledTime) != TimeUnit.MILLISECONDS.toDays(timeFromPref)){
                prefs.edit().putLong(getPrefKey(), calledTime).apply();
                return getLabel();
            }
            return null;
        }

        public abstract String getLabel();

        /**
         * Names the prefs entry holding the time this label was last returned.
         */
        public abstract String getPrefKey();
    }

}
