package app.bridge;

import android.database.Cursor;
import android.widget.CompoundButton;

import androidx.compose.ui.graphics.colorspace.ColorSpaceKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.MainActivity;
import com.facebook.internal.FeatureManager;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;



import kotlin.jvm.internal.Intrinsics;


import app.consent.ConsentListener;
import app.ads.mediation.AdStateListener;
import app.ads.mediation.LoadState;
import app.ads.interstitial.InterstitialAds;
import app.prefs.AdTimePreferences;
import crashreport.CrashFeatureChecks;

/**
 * variant selects the branch in apply, accept, onCompleted and invoke(double). Methods without a
 * switch ignore it.
 */
public final class CaseRouter implements DatabaseAction, ConsentListener, DoubleFunction, ConsentInformation.OnConsentInfoUpdateFailureListener, AdStateListener, Consumer, FeatureManager.Callback {

    public final int variant;
    public CaseRouter(int variant) {
        this.variant = variant;
    }

    @Override
    public void accept(Object eventDispatcher) {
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
        // Variant 0 answers whether the cursor has any row. The other variants' reader of backend
        // contexts is left out.
        switch (this.variant) {
            case 0:
                return ((Cursor)obj).getCount() > 0;
            default:
                throw new IllegalArgumentException("No apply of variant " + variant);
        }
    }

    @Override
    public void onChanged(LoadState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Only LoadSuccess and ShowSuccess act; all other states are ignored. ShowSuccess records
        // the current wall-clock time.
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
        // Checked buttons get the subtitle text style and unchecked buttons the paragraph style.
        if (z) {
            compoundButton.setTextAppearance(R.style.font_style_sub_title1);
        } else {
            compoundButton.setTextAppearance(R.style.font_style_pragraph1);
        }
    }

    @Override
    public void onCompleted(boolean z) {
        // Variant 16 starts the crash feature checks only when z is true, and false does nothing.
        // The other variants' features are left out.
        switch (this.variant) {
            case 16:
                if (z) {
                    CrashFeatureChecks.start();
                    break;
                }
                break;
            default:
                throw new IllegalArgumentException("No feature of variant " + variant);
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        String str = MainActivity.MAIN_MOVE_TAB;
    }

    @Override
    public double invoke(double p0) {
        // 5 and 6 use the reciprocal and the direct response with identical parameters, so these
        // must change together. Other variants return the input unchanged.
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
