/*
 * A single click listener serves several unrelated screens, keyed by an integer action code and up
 * to four untyped arguments whose meaning depends on the code. Code 0 toggles a result row's
 * selection or opens its detail view. Code 2 cancels the end-of-app advertisement dialog. Code 4
 * queries owned in-app purchases for a test screen. Code 5 logs an analytics event and opens a
 * location in Google Maps or in a browser. Other codes do nothing. Each branch casts the arguments
 * to fixed types, so a caller that passes other types gets a ClassCastException on click.
 */
package vallavik;

import app.detection.DetectedImage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.media.DalteNiaDetail;

import com.applovin.mediation.ads.MaxAdView;
import com.safedk.android.utils.Logger;

import ads.MaxEndAdvertisement;

import app.dispatch4.SwitchedLambda;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;


import analytics.AnalyticsEvents;
import analytics.FirebaseTracker;

import app.log.Logger2;



import app.billing2.BillingManager;

import app.debug.TestInAppBillingListener;
import app.debug.TestInAppFragment;

import app.telvator.BaseMetaDetailFragment;
import app.telvator.DalteNiaDetailFragment;


public final class MultiActionClickListener implements View.OnClickListener {
    // Selects which click action runs.
    public final int action;
    /**
     * The arguments are stored as given and cast only inside the branch that uses them.
     */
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
                // In selection mode, arg2 is the row's view holder and arg3 is its URI string.
                // Otherwise arg4 is the image to open.
                if (fragment.getSelectionMode()) {
                    VallaVikResultFragment.DetectedImageAdapter.DetectedImageViewHolder holder =
                            (VallaVikResultFragment.DetectedImageAdapter.DetectedImageViewHolder) this.arg2;
                    // The new state is the inverse of the current checkbox. It is written both to
                    // the view and to the fragment's selection under the row's URI, so the two
                    // stay in step.
                    boolean checked = !holder.getBinding().checkBox.isChecked();
                    holder.getBinding().checkBox.setChecked(checked);
                    fragment.setUriSelected((String) this.arg3, checked);
                } else {
                    fragment.openVallaVikDetailInfoFromResult((DetectedImage) this.arg4);
                }
                return;
            }
            case 2: {
                MaxEndAdvertisement.State state2 = MaxEndAdvertisement.State.AppEndCancel;
                MaxEndAdvertisement maxEndAdvertisement = (MaxEndAdvertisement) this.arg1;
                Dialog dialog = (Dialog) this.arg2;
                RelativeLayout mapAdViewContainer = (RelativeLayout) this.arg3;
                // The state is recorded before the dialog is dismissed and the ad view (arg4) is
                // removed from its container.
                maxEndAdvertisement.state = state2;
                dialog.dismiss();
                mapAdViewContainer.removeView((MaxAdView) this.arg4);
                return;
            }
            case 4: {
                BillingManager billingManager = (BillingManager) this.arg1;
                // Without a billing manager the click is ignored.
                if (billingManager != null) {
                    // arg2 is a mutable Kotlin holder, so the string is read at click time and
                    // later changes to it are seen.
                    String element = (String) ((Ref.ObjectRef) this.arg2).element;
                    TestInAppBillingListener listener = (TestInAppBillingListener) this.arg4;
                    TestInAppFragment testInAppFragment = (TestInAppFragment) this.arg3;
                    // The query result goes to a SwitchedLambda that holds the test fragment, the
                    // manager and the listener.
                    billingManager.queryOwnedInAppPurchases(element, new SwitchedLambda(testInAppFragment, 9, billingManager, listener));
                }
                return;
            }
            case 5: {
                // The event is sent before the context check, so it is logged even when nothing
                // opens.
                FirebaseTracker.INSTANCE.sendFirebaseEvent("Privacy_Delete",
                        AnalyticsEvents.INSTANCE.getParam("Pd_Map_Click"));
                // Unboxing means a null coordinate throws here.
                double latitude = (Double) this.arg2;
                double longitude = (Double) this.arg3;
                String location = ((DalteNiaDetail) this.arg4).getLocation();
                BaseMetaDetailFragment dalteNiaDetailFragment = (DalteNiaDetailFragment) this.arg1;
                Context context = dalteNiaDetailFragment.getContext();
                // When the fragment is detached it has no context, and nothing is launched.
                if (context != null) {
                    // Example: 37.5 and 127.0 give "37.5,127.0". With the location "Park" the
                    // encoded q value is "37.5%2C127.0(Park)". With a null or blank location it is
                    // just the encoded coordinates.
                    String query = latitude + "," + longitude;
                    Uri geoUri = Uri.parse("geo:" + query + "?q=" + Uri.encode(location != null && !kotlin.text.StringsKt.isBlank(location)
                            ? new StringBuilder().append(latitude).append(",").append(longitude)
                                    .append("(").append(location).append(")").toString()
                            : query));
                    // The intent is limited to the Google Maps package, so resolveActivity returns
                    // null when that app cannot handle it.
                    Intent mapsIntent = new Intent("android.intent.action.VIEW", geoUri).setPackage("com.google.android.apps.maps");
                    Intrinsics.checkNotNullExpressionValue(mapsIntent, "setPackage(...)");
                    if (mapsIntent.resolveActivity(context.getPackageManager()) != null) {
                        MultiActionClickListener.startFragmentActivity(dalteNiaDetailFragment, mapsIntent);
                        return;
                    }
                    // The web fallback uses only the raw coordinates, without the place label.
                    Uri mapsWebUri = Uri.parse("https://www.google.com/maps/search/?api=1&query=" + query);
                    Intent webIntent = new Intent("android.intent.action.VIEW", mapsWebUri);
                    // Only this fallback launch is guarded, and a failure here, such as no
                    // activity to handle the intent, is logged instead of crashing.
                    try {
                        MultiActionClickListener.startFragmentActivity(dalteNiaDetailFragment, webIntent);
                    } catch (Throwable th) {
                        Logger2.exception(th);
                    }
                }
                return;
            }
            // Codes 1 and 3, and any other unlisted code, do nothing.
            default:
                return;
        }
    }

    // Starts an activity from a fragment, logging the call for SafeDK; a null intent is ignored.
    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        // The log runs before the null check, so it is written even when no activity starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
