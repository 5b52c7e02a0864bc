/*
 * Routes each click to one of thirty actions picked by the kind fixed at construction, and casts
 * target to the type that branch expects, so a mismatched kind and target fails with
 * ClassCastException only when clicked. A branch either leaves a screen through the activity's
 * back-press dispatcher, starts a navigation, dialog or analytics action by passing an Event to an
 * action object, opens a SpinnerBottomSheet of options, or forwards the click and view to a static
 * handler on the target's own class. Every branch returns after its action, so exactly one runs
 * per click.
 */
package app.briberel;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;

import com.applovin.impl.f1_2;
import com.applovin.impl.p1_2;
import com.applovin.impl.y1_2;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.card.security.SecurityMainCardView;
import com.dorvira.alyac.user_interface.popups.floating.FloatingFrameLayout;
import com.ixvotor.webview.IxvoTorWebViewActivity;
import com.kakao.adfit.common.inappbrowser.widget.IABLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton;
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout;
import com.vungle.ads.internal.ui.view.VideoContentView;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.bottomsheet.SpinnerBottomSheet;
import app.floating.ClickAction;
import app.dorrivan.DorriVanFragment;
import imagecomparison.ImageComparisonProgressFragment;
import imagecomparison.ScreenLabelParam;
import analytics.AnalyticsEvents;
import mraid.CloseableView;
import app.quanevia.QuaneViaGroupingFragment;
import app.quanevia.QuaneViaGrouping;
import gallavio.QuaneViaViewModel;
import gallavio.GroupAdapter;
import intents.ActionType;
import app.event.EventType;
import app.event.ParamMap;
import app.event.ParamKey;
import app.dialog3.DialogType;
import app.dialog.action.BaseRequestDialog;
import vallavik.VallaVikProgressFragment;
import app.guide.DetectionCategoryAdapter;
import quanevia.QuaneViaFragment;
import quanevia.QuaneViaPageFragment;
import quanevia.NotificationParams;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import app.notification4.QuaneViaHistory;
import app.util4.DateUtils2;
import app.welratia.AppLockerTypeView;
import app.welratia.ValueSelectHandler;
import app.welratia.WifiNotifyLevelView;
import app.welratia.SelvezaPreferenceItem;
import app.welratia.StorageSelectorItem;
import app.prefs.SelvezaPref;
import app.prefs.StorageCleanPrefs;
import menu.list.TotalMenuItem;

// Shared click listener; kind selects which target's action runs.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 to 28 each have a case, and any other value, negative ones
     * included, runs the default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its runtime type must match the cast in that branch.
     */
    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Used only by kind 16 as a flag: it starts at 1 and drops to 0 when not every message
        // item was checked.
        int allChecked = 1;
        switch (this.kind) {
            case 0:
                BlockDetailFragment blockDetailFragment = (BlockDetailFragment) this.target;
                BlockDetailFragment.Companion companion = BlockDetailFragment.Companion;
                // Kind 0 backs out of the block detail screen by sending a back press through its
                // host activity; when the fragment is detached the activity is null and the click
                // does nothing.
                ComponentActivity activity = blockDetailFragment.getActivity();
                if (activity != null) {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                return;
            case 1:
                // Kind 1 hands the tap to the keyword fragment's saveKeyword; kind 2 only
                // dismisses its bottom sheet.
                BribeRelKeywordFragment.Companion companion4 = BribeRelKeywordFragment.Companion;
                ((BribeRelKeywordFragment) this.target).saveKeyword();
                return;
            case 2:
                ((SpinnerBottomSheet) this.target).dismiss();
                return;
            case 3:
                // Kind 3 runs the Function0 stored in the ClickAction target.
                int floatingValue = FloatingFrameLayout.DEFAULT_VALUE;
                ((ClickAction) this.target).getAction().invoke();
                return;
            case 4:
                ImageComparisonProgressFragment imageComparisonProgressFragment = (ImageComparisonProgressFragment) this.target;
                // Kind 4 sends the cancel event under the MF04_Photo_Clean screen label first and
                // only then pops the progress fragment, so the event still goes out when the
                // screen closes.
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Pc_Cancel_Clicked_Progress");
                Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                imageComparisonProgressFragment.getClass();
                new ScreenLabelParam("MF04_Photo_Clean", param).startAction(new Event(EventType.OnBtnClicked));
                imageComparisonProgressFragment.popBackStackFragment();
                return;
            case 5:
                // Kinds 5 to 8, 12 to 14, 23, 28 and the default do no work here: each passes
                // target and view to a static handler on the target's own class.
                CloseableView.onCloseClick((CloseableView) this.target, view);
                return;
            case 6:
                VideoContentView.a((VideoContentView) this.target, view);
                return;
            case 7:
                com.moloco.sdk.internal.publisher.nativead.ui.c_2.a((Function0) this.target, view);
                return;
            case 8:
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b_2.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b_2) this.target, view);
                return;
            case 9:
                DorriVanFragment dorriVanFragment = (DorriVanFragment) this.target;
                DorriVanFragment.Companion companion2 = DorriVanFragment.Companion;
                // Kind 9 measures time with elapsedRealtime, which counts since boot and ignores
                // wall-clock changes. For example, with timestamp 10000, a click at 11500 is 1500
                // ms later and is ignored, while a click at 12000 passes and sets timestamp to
                // 12000.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Show the toast at most once every two seconds.
                if (elapsedRealtime - dorriVanFragment.timestamp < 2000L) {
                    return;
                }
                // The timestamp is stored before the context check, so a click with no context
                // still starts a new two-second window.
                dorriVanFragment.timestamp = elapsedRealtime;
                Context context = dorriVanFragment.getContext();
                if (context != null) {
                    Toast.makeText(context, context.getString(R.string.data_universe_coupang_event_toast), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 10:
                QuaneViaGroupingFragment quaneViaGroupingFragment = (QuaneViaGroupingFragment) this.target;
                // Kind 10 needs mQuaneViaGroups and its group list to be set; otherwise groupCount
                // stays null and checkNotNull throws.
                Integer groupCount = null;
                QuaneViaViewModel quaneViaViewModel = quaneViaGroupingFragment.mQuaneViaGroups;
                if (quaneViaViewModel != null) {
                    ArrayList<QuaneViaGrouping> quaneViaGroup = quaneViaViewModel.getQuaneViaGroup();
                    if (quaneViaGroup != null) {
                        groupCount = quaneViaGroup.size();
                    }
                }
                Intrinsics.checkNotNull(groupCount);
                // Below 10 groups, for example 9, the grouping detail page opens; at 10 or more, a
                // message dialog reports that the group limit is reached.
                if (groupCount.intValue() < 10) {
                    ActionType.ShowQuaneViaGroupingDetailPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                    return;
                }
                // The dialog is described only by ParamMap entries: the dialog type and the title,
                // message and OK-button string resources, all carried by the Event to
                // BaseRequestDialog.
                ParamMap paramMap = new ParamMap(QuaneViaGroupingFragment.class);
                ((AbstractMap) paramMap).put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG);
                ((AbstractMap) paramMap).put(ParamKey.CustomDialogTitleResID, Integer.valueOf(R.string.push_story_group_max_add_title));
                ((AbstractMap) paramMap).put(ParamKey.CustomDialogMessageResID, Integer.valueOf(R.string.push_story_group_max_add_contents));
                ((AbstractMap) paramMap).put(ParamKey.CustomDialogPositiveButtonResID, Integer.valueOf(R.string.label_ok));
                new BaseRequestDialog().startAction(new Event(EventType.OnBtnClicked, paramMap));
                return;
            case 11:
                VallaVikProgressFragment vallaVikProgressFragment = (VallaVikProgressFragment) this.target;
                // Kind 11 backs out of the progress screen; a null activity or dispatcher makes
                // the click a no-op.
                ComponentActivity activity2 = vallaVikProgressFragment.getActivity();
                if (activity2 != null) {
                    OnBackPressedDispatcher onBackPressedDispatcher = activity2.getOnBackPressedDispatcher();
                    if (onBackPressedDispatcher != null) {
                        onBackPressedDispatcher.onBackPressed();
                        return;
                    }
                    return;
                }
                return;
            case 12:
                f1_2.f((f1_2) this.target, view);
                return;
            case 13:
                p1_2.a((p1_2) this.target, view);
                return;
            case 14:
                y1_2.a((y1_2) this.target, view);
                return;
            case 15:
                int viewTypeDefault = DetectionCategoryAdapter.CategoryViewHolder.VIEW_TYPE_DEFAULT;
                DetectionCategoryAdapter.CategoryViewHolder categoryViewHolder = (DetectionCategoryAdapter.CategoryViewHolder) this.target;
                // Kind 15: getBindingAdapterPosition gives -1 while the holder is not bound to an
                // adapter item, so toggleListener only ever receives a real row index.
                int bindingAdapterPosition = categoryViewHolder.getBindingAdapterPosition();
                if (bindingAdapterPosition != -1) {
                    categoryViewHolder.toggleListener.invoke(Integer.valueOf(bindingAdapterPosition));
                    return;
                }
                return;
            case 16:
                QuaneViaFragment quaneViaFragment = (QuaneViaFragment) this.target;
                // Kind 16 deletes the checked history items; with none checked it only shows a
                // toast. The delete-click analytics event further down is sent in both cases.
                ArrayList arrayList = quaneViaFragment.checkedItems;
                if (arrayList.size() > 0) {
                    arrayList.size();
                    int messageItemCount = quaneViaFragment.countMessageItems();
                    // For example, 5 checked out of 5 message items means everything goes, so the
                    // screen closes after deleting; 3 out of 5 instead leaves delete mode and
                    // reloads page 0.
                    if (messageItemCount != arrayList.size()) {
                        allChecked = 0;
                    }
                    // The adapter is emptied before the deletes, so the old rows never show
                    // removed items; loadPage, or closing the screen, replaces the empty list.
                    FlexibleAdapter dataSetUpdater = quaneViaFragment.getAdapter();
                    if (dataSetUpdater != null) {
                        dataSetUpdater.clear();
                    }
                    Iterator it = arrayList.iterator();
                    Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                    while (it.hasNext()) {
                        Object next = it.next();
                        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                        QuaneViaHistory quaneViaHistory = (QuaneViaHistory) next;
                        QuaneViaViewModel quaneViaViewModel2 = quaneViaFragment.viewModel;
                        if (quaneViaViewModel2 != null) {
                            // Items are deleted one at a time through the view model; with a null
                            // viewModel the loop still runs but deletes nothing.
                            quaneViaViewModel2.delete(quaneViaHistory);
                        }
                        Objects.toString(quaneViaHistory);
                        DateUtils2.getSimpleFormatterTime(quaneViaHistory.getReceivedTime(), "yyyy-MM-dd HH:mm:ss");
                    }
                    if (allChecked != 0) {
                        ComponentActivity activity3 = quaneViaFragment.getActivity();
                        if (activity3 != null) {
                            activity3.getOnBackPressedDispatcher().onBackPressed();
                        }
                    } else {
                        quaneViaFragment.toggleDeleteMode();
                        quaneViaFragment.loadPage(0);
                    }
                } else {
                    Toast.makeText(quaneViaFragment.getContext(), R.string.push_story_delete_none_selected_toast, Toast.LENGTH_SHORT).show();
                }
                Bundle param2 = AnalyticsEvents.INSTANCE.getParam("Notification_Delete_Clicked");
                Intrinsics.checkNotNullExpressionValue(param2, "getParam(...)");
                new NotificationParams("Notification", param2).startAction(new Event(EventType.OnBtnClicked));
                return;
            case 17:
                QuaneViaPageFragment quaneViaPageFragment = (QuaneViaPageFragment) this.target;
                // Kind 17 acts only on tab 1 or later and passes tabIndex minus one as
                // grouping_position, so tab 3 opens group 2; tab 0 does nothing.
                if (quaneViaPageFragment.tabIndex >= 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("grouping_position", quaneViaPageFragment.tabIndex - 1);
                    ParamMap paramMap2 = new ParamMap(QuaneViaPageFragment.class);
                    ((AbstractMap) paramMap2).put(ParamKey.IntentExtra, bundle);
                    ActionType.ShowQuaneViaGroupingDetailPage.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap2));
                    return;
                }
                return;
            case 18:
                ((QuaneViaPageFragment.QuaneViaPackageItem) this.target).onItemClick(view);
                return;
            case 19:
                // Kinds 19 to 22 share one shape: they load option labels from a string array,
                // then show a SpinnerBottomSheet titled for the setting, preselected at the
                // current value, whose item callback stores the choice.
                ArrayList arrayList2 = new ArrayList();
                AppLockerTypeView appLockerTypeView = (AppLockerTypeView) this.target;
                Context context2 = appLockerTypeView.context;
                // The target's context must be initialized; otherwise
                // throwUninitializedPropertyAccessException throws before any sheet is built.
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    context2 = null;
                }
                String[] stringArray = context2.getResources().getStringArray(R.array.app_locker_type_values);
                Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                arrayList2.addAll(ArraysKt.toList(stringArray));
                FragmentManager supportFragmentManager = appLockerTypeView.getSupportFragmentManager();
                // With no FragmentManager the sheet is not shown and the click does nothing; the
                // same holds in kinds 20 to 22.
                if (supportFragmentManager != null) {
                    SpinnerBottomSheet spinnerBottomSheet = new SpinnerBottomSheet();
                    spinnerBottomSheet.setTitle(R.string.preference_title_app_locker_type);
                    spinnerBottomSheet.setItems(arrayList2);
                    spinnerBottomSheet.setPosition(appLockerTypeView.getSelectedTypeIndex());
                    // ValueSelectHandler receives the view and the sheet; it is built with kind 0
                    // here and with kind 1 for the Wi-Fi level sheet in kind 22.
                    spinnerBottomSheet.setOnCustomItemClicked(new ValueSelectHandler(appLockerTypeView, spinnerBottomSheet, 0));
                    // The tag passed to show is the name under which the FragmentManager holds
                    // this sheet.
                    spinnerBottomSheet.show(supportFragmentManager, "AppLockerUsingTypeCardViewBinder");
                    return;
                }
                return;
            case 20:
                ArrayList arrayList3 = new ArrayList();
                SelvezaPreferenceItem selvezaPreferenceItem = (SelvezaPreferenceItem) this.target;
                Context context3 = selvezaPreferenceItem.mContext;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    context3 = null;
                }
                String[] stringArray2 = context3.getResources().getStringArray(R.array.selveza_level_menu);
                Intrinsics.checkNotNullExpressionValue(stringArray2, "getStringArray(...)");
                arrayList3.addAll(ArraysKt.toList(stringArray2));
                FragmentManager supportFragmentManager2 = selvezaPreferenceItem.getSupportFragmentManager();
                if (supportFragmentManager2 != null) {
                    SpinnerBottomSheet spinnerBottomSheet2 = new SpinnerBottomSheet();
                    spinnerBottomSheet2.setTitle(R.string.preference_selveza_detect_label);
                    spinnerBottomSheet2.setItems(arrayList3);
                    // Kind 20 preselects the level stored in SelvezaPref rather than asking the
                    // item for it.
                    spinnerBottomSheet2.setPosition(SelvezaPref.INSTANCE.getDetectSelvezaLevelValue());
                    // Picks go to a SwitchingFunction2 bound to the item with kind 8; kind 21 uses
                    // kind 9.
                    spinnerBottomSheet2.setOnCustomItemClicked((kotlin.jvm.functions.Function2) new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.SwitchingFunction2(selvezaPreferenceItem, 8));
                    spinnerBottomSheet2.show(supportFragmentManager2, "PreferenceDetectSelvezaAlarmBinder");
                    return;
                }
                return;
            case 21:
                ArrayList arrayList4 = new ArrayList();
                StorageSelectorItem storageSelectorItem = (StorageSelectorItem) this.target;
                Context context4 = storageSelectorItem.mContext;
                if (context4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    context4 = null;
                }
                String[] stringArray3 = context4.getResources().getStringArray(R.array.storage_percent_menu);
                Intrinsics.checkNotNullExpressionValue(stringArray3, "getStringArray(...)");
                arrayList4.addAll(ArraysKt.toList(stringArray3));
                FragmentManager supportFragmentManager3 = storageSelectorItem.getSupportFragmentManager();
                if (supportFragmentManager3 != null) {
                    SpinnerBottomSheet spinnerBottomSheet3 = new SpinnerBottomSheet();
                    spinnerBottomSheet3.setTitle(R.string.preference_storage);
                    spinnerBottomSheet3.setItems(arrayList4);
                    // Kind 21 preselects the storage index stored in StorageCleanPrefs.
                    spinnerBottomSheet3.setPosition(StorageCleanPrefs.INSTANCE.getUsingPercentStorageEnumIndex());
                    spinnerBottomSheet3.setOnCustomItemClicked((kotlin.jvm.functions.Function2) new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.SwitchingFunction2(storageSelectorItem, 9));
                    spinnerBottomSheet3.show(supportFragmentManager3, "PreferenceNotEnoughStorageBinder2");
                    return;
                }
                return;
            case 22:
                ArrayList arrayList5 = new ArrayList();
                WifiNotifyLevelView wifiNotifyLevelView = (WifiNotifyLevelView) this.target;
                Context context5 = wifiNotifyLevelView.context;
                if (context5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    context5 = null;
                }
                String[] stringArray4 = context5.getResources().getStringArray(R.array.wifi_safe_notify_connection_level_menu);
                Intrinsics.checkNotNullExpressionValue(stringArray4, "getStringArray(...)");
                arrayList5.addAll(ArraysKt.toList(stringArray4));
                FragmentManager supportFragmentManager4 = wifiNotifyLevelView.getSupportFragmentManager();
                if (supportFragmentManager4 != null) {
                    SpinnerBottomSheet spinnerBottomSheet4 = new SpinnerBottomSheet();
                    spinnerBottomSheet4.setTitle(R.string.preference_summary_alarm_wifi_connection_notify_sub);
                    spinnerBottomSheet4.setItems(arrayList5);
                    spinnerBottomSheet4.setPosition(wifiNotifyLevelView.getSelectedTypeIndex());
                    spinnerBottomSheet4.setOnCustomItemClicked(new ValueSelectHandler(wifiNotifyLevelView, spinnerBottomSheet4, 1));
                    spinnerBottomSheet4.show(supportFragmentManager4, "WifiConnectionNotifyCardViewBinder");
                    return;
                }
                return;
            case 23:
                IABLayout.c((IABLayout) this.target, view);
                return;
            case 24:
                GroupAdapter.GroupViewHolder groupViewHolder = (GroupAdapter.GroupViewHolder) this.target;
                Bundle bundle2 = new Bundle();
                // Kind 24 sends the holder's adapter position as grouping_position unchanged,
                // without the minus one that kind 17 applies to tab indices.
                bundle2.putInt("grouping_position", groupViewHolder.getBindingAdapterPosition());
                ParamMap paramMap3 = new ParamMap(GroupAdapter.GroupViewHolder.class);
                ((AbstractMap) paramMap3).put(ParamKey.IntentExtra, bundle2);
                ActionType.ShowQuaneViaGroupingDetailPage.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap3));
                return;
            case 25:
                ((SecurityMainCardView) this.target).onCardClicked();
                return;
            case 26:
                ((TotalMenuItem) this.target).onItemClick(view);
                return;
            case 27:
                IxvoTorWebViewActivity.a_2 companion3 = IxvoTorWebViewActivity.Companion;
                IxvoTorWebViewActivity ixvoTorWebViewActivity = (IxvoTorWebViewActivity) this.target;
                // Kind 27 closes the web view activity; checkNotNullParameter throws if target is
                // null.
                Intrinsics.checkNotNullParameter(ixvoTorWebViewActivity, "this$0");
                ixvoTorWebViewActivity.finish();
                return;
            case 28:
                ComponentButton.a((ComponentButton) this.target, view);
                return;
            default:
                // Every kind outside 0 to 28 lands here, so its target must be a
                // ComponentFrameLayout.
                ComponentFrameLayout.a((ComponentFrameLayout) this.target, view);
                return;
        }
    }
}
