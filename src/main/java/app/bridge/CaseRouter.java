/*
 * Routes many unrelated callbacks through one class, and the int variant fixed at construction
 * picks the branch that accept, apply, onCompleted and invoke run, so each instance suits a single
 * role. apply with variant 0 tells whether a cursor has rows, and with any other variant it turns
 * cursor rows into TransportContext objects. accept fires one DRM key event, invoke applies a
 * color response curve, and onCompleted switches on one SDK feature. onChanged and onChecked
 * ignore the variant and act only on their arguments.
 */
package app.bridge;

import android.database.Cursor;
import android.util.Base64;
import android.widget.CompoundButton;

import androidx.compose.ui.graphics.colorspace.ColorSpaceKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.MainActivity;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsManager;
import com.facebook.appevents.iap.InAppPurchaseManager;
import com.facebook.internal.FeatureManager;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;


import app.consent.ConsentListener;
import app.ads.mediation.AdStateListener;
import app.ads.mediation.LoadState;
import app.ads.interstitial.InterstitialAds;
import app.prefs.AdTimePreferences;
import crashreport.CrashFeatureChecks;

public final class CaseRouter implements DatabaseAction, ConsentListener, DoubleFunction, ConsentInformation.OnConsentInfoUpdateFailureListener, AdStateListener, Consumer, FeatureManager.Callback {

    /**
     * Set once by the caller. A value that no branch lists falls to each method's default: DRM
     * keys restored in accept, a TransportContext list in apply, identity in invoke, and an
     * exception in onCompleted.
     */
    public final int variant;
    public CaseRouter(int variant) {
        this.variant = variant;
    }

    @Override
    public void accept(Object eventDispatcher) {
        // 10 fires keys removed and 11 fires keys loaded. Any other variant fires keys restored,
        // so an instance built for another method still fires an event here.
        switch (this.variant) {
            case 10:
                ((DrmSessionEventListener.EventDispatcher)eventDispatcher).drmKeysRemoved();
                break;
            case 11:
                ((DrmSessionEventListener.EventDispatcher)eventDispatcher).drmKeysLoaded();
                break;
            default:
                ((DrmSessionEventListener.EventDispatcher)eventDispatcher).drmKeysRestored();
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                // Only checks for rows: one or more rows give true and an empty cursor gives
                // false. The cursor position is not moved.
                return ((Cursor)obj).getCount() > 0;
            default:
                ArrayList arrayList = new ArrayList();
                // Columns are read by index: 1 is the backend name, 2 is the priority code mapped
                // through PriorityMapping, and 3 is the extras. The query must select them in that
                // order. An empty cursor gives an empty list.
                while (((Cursor)obj).moveToNext()) {
                    TransportContext.Builder builderPriority = TransportContext.builder().setBackendName(((Cursor)obj).getString(1)).setPriority(PriorityMapping.valueOf(((Cursor)obj).getInt(2)));
                    String string = ((Cursor)obj).getString(3);
                    // Extras are stored as Base64 text decoded with default flags. A null column
                    // stays null instead of becoming an empty array.
                    TransportContext.Builder builderExtras = builderPriority.setExtras(string == null ? null : Base64.decode(string, 0));
                    arrayList.add(builderExtras.build());
                }
                return arrayList;
        }
    }

    @Override
    public void onChanged(LoadState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Only these two states act, and any other LoadState is ignored. The ad is shown as soon
        // as it loads, and the show time is stored as epoch milliseconds.
        switch (state) {
            case LoadSuccess:
                InterstitialAds.Companion.showFullAd();
                break;
            case ShowSuccess:
                AdTimePreferences.INSTANCE.setImageComparisonInterstitialAdTime(System.currentTimeMillis());
                break;
        }
    }

    @Override
    public void onChecked(CompoundButton compoundButton, boolean z) {
        // Checked buttons get the sub-title style and unchecked ones the paragraph style, so the
        // text follows the state on every toggle.
        if (z) {
            compoundButton.setTextAppearance(R.style.font_style_sub_title1);
        } else {
            compoundButton.setTextAppearance(R.style.font_style_pragraph1);
        }
    }

    @Override
    public void onCompleted(boolean z) {
        // Each listed variant enables one feature only when z is true, and false does nothing. The
        // other variants' features are left out.
        switch (this.variant) {
            case 16:
                if (z) {
                    CrashFeatureChecks.start();
                    break;
                }
                break;
            case 17:
                if (z) {
                    AppEventsManager.start();
                    break;
                }
                break;
            case 18:
                if (z) {
                    FacebookSdk.hasCustomTabsPrefetching = true;
                    break;
                }
                break;
            case 19:
                if (z) {
                    FacebookSdk.ignoreAppSwitchToLoggedOut = true;
                    break;
                }
                break;
            case 20:
                if (z) {
                    FacebookSdk.bypassAppSwitch = true;
                    break;
                }
                break;
            case 25:
                if (z) {
                    InAppPurchaseManager.enableAutoLogging();
                    break;
                }
                break;
            default:
                // Any variant not listed above throws even when z is false, so the instance must
                // be built with one of the six feature variants.
                throw new IllegalArgumentException("No feature of variant " + variant);
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        String str = MainActivity.MAIN_MOVE_TAB;
    }

    @Override
    public double invoke(double p0) {
        // Variants 5 and 6 share one parameter set and differ only in calling the reciprocal or
        // the plain response function. Any other variant is the identity, so 0.5 returns 0.5.
        switch (this.variant) {
            case 5:
                ColorSpaces colorSpaces = ColorSpaces.INSTANCE;
                return ColorSpaceKt.absRcpResponse(p0, 0.9478672985781991, 0.05213270142180095, 0.07739938080495357, 0.04045, 2.4);
            case 6:
                ColorSpaces colorSpaces2 = ColorSpaces.INSTANCE;
                return ColorSpaceKt.absResponse(p0, 0.9478672985781991, 0.05213270142180095, 0.07739938080495357, 0.04045, 2.4);
            default:
                Rgb.Companion companion3 = Rgb.Companion;
                return p0;
        }
    }

}
