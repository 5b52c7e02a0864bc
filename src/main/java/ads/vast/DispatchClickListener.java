/*
 * Routes clicks from many unrelated screens through one listener: an ad companion image, a group
 * editor's save button, a detected-image checkbox, a detection filter card, a security product
 * link, a whitelist toggle and a debug issue-status picker. Each case reads the clicked state from
 * its owner or views. It then calls a view model, adapter callback or app manager, and gives
 * feedback with a toast, snackbar or dialog. The group save path writes both the view model's
 * group list and the app manager's saved target apps.
 */
package ads.vast;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;

import app.debug.ManualStatusDialogListener;
import app.debug.PromotedNotificationFragment;
import app.databinding.QuaneViaGroupingDetailBinding;
import app.privacy.imagefilter.DetectionFilterPanel;
import app.quanevia.QuaneViaGrouping;
import app.quanevia.QuaneViaGroupingDetailFragment;
import app.zenlarex.QuaneViaAppManager;
import app.security2.SecurityPageFragment;
import app.snackbar.SnackbarBuilder;
import app.util4.PackageUtils;
import app.video.ads.VideoAdsRenderingOptions;
import app.whitelist.WhiteListItem;
import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.naver.ads.video.vast.ResolvedCompanion;

import eu.davidea.flipview.FlipView;

import intents.IntentLauncher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import vallavik.VallaVikResultFragment;

import gallavio.QuaneViaViewModel;

import safety.issue.CachedIssueEvaluator;
import safety.issue.Issue;
import safety.issue.IssueStatus;

import selveza.SelvezaWhiteListViewModel;

/**
 * One listener class for many views. The type picks the branch, and owner, first and second are
 * cast to whatever that branch expects, so a mismatched combination fails with ClassCastException
 * on click. Any other type throws IllegalArgumentException.
 */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The values handled are 0, 1, 4, 5, 10, 11 and 12.
     */
    public final int type;
    public final Object owner;
    public final Object first;
    public final Object second;

    public DispatchClickListener(Object owner, int type, Object first, Object second) {
        this.type = type;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object owner = this.owner;
        Object second = this.second;
        Object first = this.first;
        switch (this.type) {
            // Hands companion-image clicks, with the clicked view, to ImageLoadCallback. Here
            // owner is the rendering options, first the companion and second its view group.
            case 0:
                ImageLoadCallback.onImageClick((VideoAdsRenderingOptions) owner, (ResolvedCompanion) first, (CompanionAdViewGroup) second, view);
                return;
            // Saves the group being edited. A blank trimmed name, or a name equal to another
            // group's, aborts with a toast and nothing is saved.
            case 1:
                QuaneViaGroupingDetailFragment quaneViaGroupingDetailFragment = (QuaneViaGroupingDetailFragment) owner;
                CharSequence trim = StringsKt.trim((CharSequence) quaneViaGroupingDetailFragment.getBinding().groupName.getText().toString());
                if (trim.length() == 0) {
                    Context context = quaneViaGroupingDetailFragment.getContext();
                    // With no context the toast is skipped, but the save is still aborted.
                    if (context != null) {
                        Toast.makeText(context, context.getString(R.string.push_story_group_validation_name), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                }
                QuaneViaViewModel quaneViaViewModel = quaneViaGroupingDetailFragment.getQuaneViaStore();
                Iterable quaneViaGroup = quaneViaViewModel != null ? quaneViaViewModel.getQuaneViaGroup() : null;
                if (quaneViaGroup != null) {
                    // Every group except the one being edited is checked for a duplicate name.
                    ArrayList otherGroups = new ArrayList();
                    int index = 0;
                    for (Object group : quaneViaGroup) {
                        int nextIndex = index + 1;
                        // index can go negative only by int overflow. The Kotlin helper then
                        // throws instead of letting the count wrap.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        // Skipping by position lets an edited group keep its own name. For a new
                        // group, position -1, no group is skipped, so every existing name counts
                        // as a duplicate.
                        if (index != quaneViaGroupingDetailFragment.getGroupingPosition()) {
                            otherGroups.add(group);
                        }
                        index = nextIndex;
                    }
                    if (!otherGroups.isEmpty()) {
                        Iterator groupIterator = otherGroups.iterator();
                        while (groupIterator.hasNext()) {
                            // The match is exact and case-sensitive between each stored name and
                            // the trimmed input.
                            if (Intrinsics.areEqual(((QuaneViaGrouping) groupIterator.next()).getGroupingName(), trim.toString())) {
                                Context context2 = quaneViaGroupingDetailFragment.getContext();
                                if (context2 != null) {
                                    Toast.makeText(context2, context2.getString(R.string.push_story_group_validation_duplicate_name), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                return;
                            }
                        }
                    }
                }
                // The name is read again from first, the binding given to this listener, rather
                // than from getBinding() used in the checks above.
                quaneViaGroupingDetailFragment.getGrouping().setGroupingName(StringsKt.trim(((QuaneViaGroupingDetailBinding) first).groupName.getText().toString()).toString());
                QuaneViaViewModel quaneViaViewModel2 = quaneViaGroupingDetailFragment.getQuaneViaStore();
                // With no view model, the new name stays on the grouping object only, and no list
                // update, snackbar or navigation happens.
                if (quaneViaViewModel2 != null) {
                    // A position of -1 means a new group, which goes first.
                    if (quaneViaGroupingDetailFragment.getGroupingPosition() == -1) {
                        quaneViaViewModel2.getQuaneViaGroup().add(0, quaneViaGroupingDetailFragment.getGrouping());
                    } else {
                        quaneViaViewModel2.getQuaneViaGroup().set(quaneViaGroupingDetailFragment.getGroupingPosition(), quaneViaGroupingDetailFragment.getGrouping());
                    }
                    // Hands the list back to the view model after the in-place add or set above.
                    quaneViaViewModel2.updateQuaneViaGroup(quaneViaViewModel2.getQuaneViaGroup());
                    // The cached launchable package set is used when it is not null. Otherwise
                    // each package is checked with PackageUtils.
                    HashSet installedPackages = QuaneViaGroupingDetailFragment.getLaunchablePackageNames();
                    Iterable packageList = quaneViaGroupingDetailFragment.getGrouping().getPackageList();
                    ArrayList newTargets = new ArrayList();
                    for (Object packageObject : packageList) {
                        String packageName = (String) packageObject;
                        // Keeps packages that are launchable and not already targets, so the
                        // toggles below only turn targets on. Example: list [a, b], both
                        // launchable, with only a already a target: only b is toggled.
                        if ((installedPackages != null ? installedPackages.contains(packageName) : PackageUtils.isInstalledActivities(quaneViaGroupingDetailFragment.getContext(), packageName)) && !QuaneViaAppManager.INSTANCE.isQuaneViaTarget(packageName)) {
                            newTargets.add(packageObject);
                        }
                    }
                    if (!newTargets.isEmpty()) {
                        Iterator targetIterator = newTargets.iterator();
                        while (targetIterator.hasNext()) {
                            QuaneViaAppManager.INSTANCE.toggleQuaneViaTarget((String) targetIterator.next());
                        }
                        // Saved once after all the toggles, and only when at least one package was
                        // toggled.
                        QuaneViaAppManager.INSTANCE.saveTargetApps();
                    }
                    SnackbarBuilder snackbarBuilder = new SnackbarBuilder(quaneViaGroupingDetailFragment.getView());
                    // The text comes from the context of second, the save button, while the
                    // snackbar is anchored on the fragment's view.
                    snackbarBuilder.setText(((PrimaryProcessButton) second).getContext().getString(R.string.push_story_group_save_str));
                    snackbarBuilder.build().show();
                    ComponentActivity activity = quaneViaGroupingDetailFragment.getActivity();
                    if (activity != null) {
                        // Leaves the editor through the back dispatcher after saving. With no
                        // activity the screen stays open.
                        activity.getOnBackPressedDispatcher().onBackPressed();
                        return;
                    }
                    return;
                }
                return;
            // Outside selection mode the click does nothing. Inside it, the checkbox state at
            // click time decides whether the uri string in first is marked selected.
            case 4:
                VallaVikResultFragment vallaVikResultFragment = (VallaVikResultFragment) owner;
                if (vallaVikResultFragment.getSelectionMode()) {
                    vallaVikResultFragment.setUriSelected((String) first, ((VallaVikResultFragment.DetectedImageAdapter.DetectedImageViewHolder) second).getBinding().checkBox.isChecked());
                    return;
                }
                return;
            // Copies the card's checked state into the filter item first, so the adapter's change
            // callback then receives the updated item.
            case 5:
                ((DetectionFilterPanel.DetectionFilterItem) owner).setChecked(((DetectionFilterPanel.DetectionFilterAdapter.FilterItemViewHolder) first).getCardView().isChecked());
                ((DetectionFilterPanel.DetectionFilterAdapter) second).getOnFilterChanged().invoke((DetectionFilterPanel.DetectionFilterItem) owner);
                return;
            // The product's URL is stored as a string resource id, resolved through the row's
            // context, and opened with a VIEW intent. The click is then also forwarded with the
            // row view to the adapter's listener if one is set.
            case 10:
                SecurityPageFragment.ProductAdapter.ProductViewHolder productViewHolder = (SecurityPageFragment.ProductAdapter.ProductViewHolder) owner;
                new IntentLauncher(new Intent("android.intent.action.VIEW", Uri.parse(productViewHolder.itemView.getContext().getString(((SecurityPageFragment.ProductAdapter.SecurityProduct) first).getUrl())))).startAction(null);
                if (((SecurityPageFragment.ProductAdapter) second).getListener() != null) {
                    ((SecurityPageFragment.ProductAdapter) second).getListener().onClick(productViewHolder.itemView);
                    return;
                }
                return;
            case 11:
                // The message is chosen from isWhiteList() as it reads before onModifyExclusion()
                // is called on the view model.
                SnackbarBuilder snackbarBuilder2 = new SnackbarBuilder(view);
                snackbarBuilder2.setImageRes(R.drawable.check_checked_circle_transparent_24);
                WhiteListItem whiteListItem = (WhiteListItem) owner;
                if (whiteListItem.isWhiteList()) {
                    snackbarBuilder2.setText(((FlipView) first).getContext().getResources().getString(R.string.selveza_exclude_detection_clear_msg));
                } else {
                    snackbarBuilder2.setText(((FlipView) first).getContext().getResources().getString(R.string.selveza_exclude_detection_msg));
                }
                snackbarBuilder2.build().show();
                ((SelvezaWhiteListViewModel) second).onModifyExclusion(whiteListItem);
                return;
            // Debug picker for an issue's status. It runs only in manual mode, and otherwise shows
            // a toast and stops. It lists every IssueStatus by name with the current one
            // preselected, and leaves the choice to ManualStatusDialogListener.
            case 12:
                int statusColor = PromotedNotificationFragment.COLOR_RED;
                PromotedNotificationFragment promotedNotificationFragment = (PromotedNotificationFragment) owner;
                Issue issue = (Issue) second;
                promotedNotificationFragment.getClass();
                if (!CachedIssueEvaluator.isManualMode()) {
                    Toast.makeText((Context) first, "메뉴얼 모드를 먼저 켜주세요.", Toast.LENGTH_SHORT).show();
                    return;
                }
                Context context3 = (Context) first;
                IssueStatus[] statuses = IssueStatus.values();
                CharSequence[] statusNames = new CharSequence[statuses.length];
                // Stays 0, the first status, if the issue's status matches none of the values, for
                // example when it is null.
                int selectedIndex = 0;
                for (int statusIndex = 0; statusIndex < statuses.length; statusIndex++) {
                    statusNames[statusIndex] = statuses[statusIndex].name();
                    if (statuses[statusIndex] == issue.getStatus()) {
                        selectedIndex = statusIndex;
                    }
                }
                new AlertDialog.Builder(context3).setTitle(PromotedNotificationFragment.issueName(issue)).setSingleChoiceItems(statusNames, selectedIndex, new ManualStatusDialogListener(promotedNotificationFragment, issue, statuses)).show();
                return;
            default:
                throw new IllegalArgumentException("Unknown click type: " + this.type);
        }
    }
}
