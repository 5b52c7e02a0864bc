package app.bridge;

import android.widget.CompoundButton;


import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.MainActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;



import kotlin.jvm.internal.Intrinsics;


import app.consent.ConsentListener;
import app.ads.mediation.AdStateListener;
import app.ads.mediation.LoadState;
import app.ads.interstitial.InterstitialAds;
import app.prefs.AdTimePreferences;

/**
 * One listener for a consent update failure, an ad state and a checked button; none of these
 * callbacks reads variant.
 */
public final class CaseRouter implements ConsentListener, ConsentInformation.OnConsentInfoUpdateFailureListener, AdStateListener {

    public final int variant;
    public CaseRouter(int variant) {
        this.variant = variant;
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
    public void onConsentInfoUpdateFailure(FormError formError) {
        String str = MainActivity.MAIN_MOVE_TAB;
    }

}
