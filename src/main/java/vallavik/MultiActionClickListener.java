package vallavik;

import app.detection.DetectedImage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.media.DalteNiaDetail;

import com.applovin.impl.b2_2;
import com.applovin.mediation.ads.MaxAdView;
import com.dorvira.alyac.user_interface.popups.bottomsheet.BottomSheetModel;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.common.collect.ImmutableList;
import com.safedk.android.utils.Logger;

import ads.MaxEndAdvertisement;

import app.dispatch4.SwitchedLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.actions.ActionItem;

import analytics.AnalyticsEvents;
import analytics.FirebaseTracker;

import app.log.Logger2;

import app.databinding.DalteNiaListBinding;

import q5.StringFormatter;

import app.billing2.BillingManager;

import app.debug.TestInAppBillingListener;
import app.debug.TestInAppFragment;

import app.telvator.BaseMetaDetailFragment;
import app.telvator.MetaCategory;
import app.telvator.DalteNiaDetailFragment;
import app.telvator.DalteNiaListFragment;

import bottomsheet.BottomSheetDialog;

/**
 * The meaning and types of arg1 to arg4 depend entirely on the action code. Each case casts them
 * to that case's types.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    // Selects which click action runs.
    public final int action;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public MultiActionClickListener(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.action = i;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg4 = obj4;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                VallaVikResultFragment fragment = (VallaVikResultFragment) this.arg1;
                if (fragment.selectionMode) {
                    VallaVikResultFragment.DetectedImageAdapter.DetectedImageViewHolder holder =
                            (VallaVikResultFragment.DetectedImageAdapter.DetectedImageViewHolder) this.arg2;
                    // The new state is read from the row's checkbox, so the checkbox and the
                    // selection set must stay in step.
                    boolean checked = !holder.binding.checkBox.isChecked();
                    holder.binding.checkBox.setChecked(checked);
                    VallaVikResultFragment._access$setUriSelected(fragment, (String) this.arg3, checked);
                } else {
                    // Outside selection mode, a tap opens the detail view instead of selecting.
                    VallaVikResultFragment._access$openVallaVikDetailInfoFromResult(fragment, (DetectedImage) this.arg4);
                }
                return;
            }
            case 1:
                b2_2.U((b2_2) this.arg1, (com.applovin.impl.sdk.ad.b_2) this.arg2, (com.applovin.impl.sdk.l) this.arg3, (Activity) this.arg4, view);
                return;
            case 2: {
                // Case 2 records the cancel state before dismissing the dialog and detaching the
                // ad view.
                MaxEndAdvertisement.State state2 = MaxEndAdvertisement.State.AppEndCancel;
                MaxEndAdvertisement maxEndAdvertisement = (MaxEndAdvertisement) this.arg1;
                Dialog dialog = (Dialog) this.arg2;
                RelativeLayout mapAdViewContainer = (RelativeLayout) this.arg3;
                maxEndAdvertisement.state = state2;
                dialog.dismiss();
                mapAdViewContainer.removeView((MaxAdView) this.arg4);
                return;
            }
            case 3: {
                com.google.android.exoplayer2.ui.g_2 trackAdapter = (com.google.android.exoplayer2.ui.g_2) this.arg1;
                Player player = (Player) this.arg2;
                TrackSelectionParameters.Builder builder = player.getTrackSelectionParameters().buildUpon();
                StyledPlayerControlView.TrackInformation track = (StyledPlayerControlView.TrackInformation) this.arg4;
                ImmutableList<Integer> trackIndices = ImmutableList.of(Integer.valueOf(track.trackIndex));
                TrackGroup group = (TrackGroup) this.arg3;
                // Replaces the override for this track group with the single clicked track, and
                // re-enables that track type if it was disabled.
                player.setTrackSelectionParameters(builder.setOverrideForType(new TrackSelectionOverride(group, trackIndices))
                        .setTrackTypeDisabled(track.trackGroup.getType(), false).build());
                trackAdapter.onTrackSelection(track.trackName);
                // The label is updated before the settings window closes.
                trackAdapter.j.settingsWindow.dismiss();
                return;
            }
            case 4: {
                BillingManager billingManager = (BillingManager) this.arg1;
                // If there is no billing manager, the click does nothing.
                if (billingManager != null) {
                    // The reference is read at click time, so the latest assigned value is
                    // queried.
                    String element = (String) ((Ref.ObjectRef) this.arg2).element;
                    TestInAppBillingListener listener = (TestInAppBillingListener) this.arg4;
                    TestInAppFragment testInAppFragment = (TestInAppFragment) this.arg3;
                    billingManager.queryOwnedInAppPurchases(element, new SwitchedLambda(testInAppFragment, 9, billingManager, listener));
                }
                return;
            }
            case 5: {
                // The analytics event is sent before the context check, so it fires even when
                // nothing opens.
                FirebaseTracker.INSTANCE.sendFirebaseEvent("Privacy_Delete",
                        AnalyticsEvents.INSTANCE.getParam("Pd_Map_Click"));
                double latitude = (Double) this.arg2;
                double longitude = (Double) this.arg3;
                String location = ((DalteNiaDetail) this.arg4).getLocation();
                BaseMetaDetailFragment dalteNiaDetailFragment = (DalteNiaDetailFragment) this.arg1;
                Context context = dalteNiaDetailFragment.getContext();
                // If the fragment has no context, neither the Maps app nor the web page is opened.
                if (context != null) {
                    String query = latitude + "," + longitude;
                    // Example: 37.5, 127.0 with location "Home" gives "geo:37.5,127.0?q=" followed
                    // by the encoded "37.5,127.0(Home)". A null or blank location leaves only the
                    // coordinates.
                    Uri geoUri = Uri.parse("geo:" + query + "?q=" + Uri.encode(location != null && !kotlin.text.StringsKt.isBlank(location)
                            ? StringFormatter.concat(new StringBuilder().append(latitude).append(",").append(longitude),
                                    "(", location, ")")
                            : query));
                    // Limited to the Google Maps package. If that app cannot handle the intent,
                    // the web search URL is used.
                    Intent mapsIntent = new Intent("android.intent.action.VIEW", geoUri).setPackage("com.google.android.apps.maps");
                    Intrinsics.checkNotNullExpressionValue(mapsIntent, "setPackage(...)");
                    if (mapsIntent.resolveActivity(context.getPackageManager()) != null) {
                        MultiActionClickListener.startFragmentActivity(dalteNiaDetailFragment, mapsIntent);
                        return;
                    }
                    // The web fallback sends only the coordinates and drops the location label.
                    Uri mapsWebUri = Uri.parse("https://www.google.com/maps/search/?api=1&query=" + query);
                    Intent webIntent = new Intent("android.intent.action.VIEW", mapsWebUri);
                    Object result;
                    // A failure to start the web intent is logged and not rethrown.
                    try {
                        zk0.u.a_2 companion2 = zk0.u.Companion;
                        MultiActionClickListener.startFragmentActivity(dalteNiaDetailFragment, webIntent);
                        result = zk0.u.constructor_impl(Unit.INSTANCE);
                    } catch (Throwable th) {
                        zk0.u.a_2 companion3 = zk0.u.Companion;
                        result = zk0.u.constructor_impl(kotlin.ResultKt.createFailure(th));
                    }
                    Throwable th2 = zk0.u.exceptionOrNull_impl(result);
                    if (th2 != null) {
                        Logger2.exception(th2);
                    }
                }
                return;
            }
            case 6: {
                DalteNiaListFragment.Companion companion4 = DalteNiaListFragment.Companion;
                List chips = (List) this.arg1;
                DalteNiaListFragment dalteNiaListFragment = (DalteNiaListFragment) this.arg2;
                MetaCategory metaCategory = (MetaCategory) this.arg3;
                TextView clickedChip = (TextView) this.arg4;

                for (Object chip : chips) {
                    Object labelTag = ((zk0.s_2) chip).component1();
                    Intrinsics.checkNotNullExpressionValue(labelTag, "component1(...)");
                    TextView label = (TextView) labelTag;
                    // Only the clicked chip ends up selected. All other chips are cleared.
                    label.setSelected(label == clickedChip);
                }
                dalteNiaListFragment.exitSelectionMode();

                ViewBinding binding = dalteNiaListFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((DalteNiaListBinding) binding).recyclerViewImages.stopScroll();
                ViewBinding binding2 = dalteNiaListFragment.binding;
                Intrinsics.checkNotNull(binding2);
                ((DalteNiaListBinding) binding2).recyclerViewImages.scrollToPosition(0);

                int currentOffset = dalteNiaListFragment.columnCount;
                ViewBinding binding3 = dalteNiaListFragment.binding;
                Intrinsics.checkNotNull(binding3);
                int requiredHeight = -((DalteNiaListBinding) binding3).appBarLayout.getTotalScrollRange();
                // The app bar expands only when the value exceeds the negated total scroll range.
                boolean shouldExpand = currentOffset > requiredHeight;
                ViewBinding binding4 = dalteNiaListFragment.binding;
                Intrinsics.checkNotNull(binding4);
                ((DalteNiaListBinding) binding4).appBarLayout.setExpanded(shouldExpand, true);
                // The filter is applied last, after the selection, scroll and app bar have been
                // reset.
                dalteNiaListFragment.getViewModel().setFilter(metaCategory);
                return;
            }
            case 7:
                BottomSheetDialog.OptionType.OptionClickHandler.onCreateView$lambda$3$lambda$2((ActionItem) this.arg1, (BottomSheetModel) this.arg2, (BottomSheetDialog.OptionType.OptionClickHandler) this.arg3, (BottomSheetDialog) this.arg4, view);
                return;
            default:
                BottomSheetDialog.OptionType.OptionDismissHandler.onCreateView$lambda$4$lambda$3((ActionItem) this.arg1, (BottomSheetModel) this.arg2, (BottomSheetDialog.OptionType.OptionDismissHandler) this.arg3, (BottomSheetDialog) this.arg4, view);
                return;
        }
    }

    // Starts an activity from a fragment, logging the call for SafeDK; a null intent is ignored.
    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        // The log line is written even when the intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
