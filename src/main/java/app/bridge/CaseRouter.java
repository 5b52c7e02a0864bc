package app.bridge;

import android.database.Cursor;
import android.util.Base64;
import android.widget.CompoundButton;

import androidx.compose.ui.graphics.colorspace.ColorSpaceKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.media3.common.FlagSet;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.MainActivity;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.a0_2;
import com.facebook.internal.c0;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.ArrayList;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import transport.BackendContext;

import app.consent.ConsentListener;
import ads.reward.AdStateListener;
import app.ads.mediation.LoadState;
import app.ads.interstitial.InterstitialAds;
import app.prefs.AdTimePreferences;
import app.tracking.ActivityTrackingManager;
import crashreport.CrashFeatureChecks;
import app.tracking.AutoLogging;
import app.tracking.ReportToggle;
import app.tracking.CollectorToggle;
import app.tracking.WatchdogToggle;
import app.tracking.MonitorToggle;
import app.tracking.HandlerToggle;
import app.tracking.ProcessingToggle;
import priority.PriorityCodec;
import crash.CrashGuard;

/**
 * variant selects the branch in apply, accept, onCompleted and invoke(double). Methods without a
 * switch ignore it.
 */
public final class CaseRouter implements DatabaseAction, ListenerSet.IterationFinishedEvent, ConsentListener, Id3Decoder.FramePredicate, DoubleFunction, ConsentInformation.OnConsentInfoUpdateFailureListener, AdStateListener, Consumer, DrmSessionManager.DrmSessionReference, com.mbridge.msdk.tracker.f_2, com.facebook.y_2, com.facebook.internal.n_2, c0 {

    public final int variant;
    public CaseRouter(int variant) {
        this.variant = variant;
    }

    @Override
    public boolean a(com.mbridge.msdk.tracker.e_2 event) {
        return com.mbridge.msdk.config.component.common.metrics.a_2.b(event);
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
        // Variant 0 answers whether the cursor has any row. Any other variant reads backend
        // contexts with the name in column 1, the priority code in column 2 and Base64 extras in
        // column 3.
        switch (this.variant) {
            case 0:
                return ((Cursor)obj).getCount() > 0;
            default:
                ArrayList arrayList = new ArrayList();
                while (((Cursor)obj).moveToNext()) {
                    BackendContext.Builder builderPriority = BackendContext.builder().setBackendName(((Cursor)obj).getString(1)).setPriority(PriorityCodec.valueOf(((Cursor)obj).getInt(2)));
                    String string = ((Cursor)obj).getString(3);
                    // A null extras column stays null instead of being decoded.
                    BackendContext.Builder builderExtras = builderPriority.setExtras(string == null ? null : Base64.decode(string, 0));
                    arrayList.add(builderExtras.build());
                }
                return arrayList;
        }
    }

    @Override // com.facebook.y_2
    public GraphRequest createPostRequest(AccessToken accessToken, String str, JSONObject jSONObject, com.facebook.b0_2 callback) {
        return GraphRequest.Companion.newPostRequest(accessToken, str, jSONObject, callback);
    }

    @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return Id3Decoder.a(i, i2, i3, i4, i5);
    }

    @Override
    public void invoke(Object listener, FlagSet flags) {
        DefaultAnalyticsCollector.n0((AnalyticsListener)listener, flags);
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
        // Each listed variant enables one feature only when z is true, and false does nothing. 21
        // and any unlisted value fall to the default branch.
        switch (this.variant) {
            case 16:
                if (z) {
                    CrashFeatureChecks.start();
                    break;
                }
                break;
            case 17:
                if (z) {
                    com.facebook.appevents.m.start();
                    break;
                }
                break;
            case 18:
                if (z) {
                    a0_2.hasCustomTabsPrefetching = true;
                    break;
                }
                break;
            case 19:
                if (z) {
                    a0_2.ignoreAppSwitchToLoggedOut = true;
                    break;
                }
                break;
            case 20:
                if (z) {
                    a0_2.bypassAppSwitch = true;
                    break;
                }
                break;
            case 22:
                if (z) {
                    ActivityTrackingManager.enable();
                    break;
                }
                break;
            case 23:
                if (z) {
                    ProcessingToggle.enable();
                    break;
                }
                break;
            case 24:
                if (z) {
                    ReportToggle.enable();
                    break;
                }
                break;
            case 25:
                if (z) {
                    AutoLogging.enableAutoLogging();
                    break;
                }
                break;
            case 26:
                if (z) {
                    HandlerToggle.enable();
                    break;
                }
                break;
            case 27:
                if (z) {
                    MonitorToggle.enable();
                    break;
                }
                break;
            case 28:
                if (z) {
                    WatchdogToggle.enable();
                    break;
                }
                break;
            default:
                if (z) {
                    CollectorToggle.enable();
                    break;
                }
                break;
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        String str = MainActivity.MAIN_MOVE_TAB;
    }

    @Override
    public void onReceiveReferrerUrl(String str) {
        com.facebook.appevents.j.a_2 companion = com.facebook.appevents.j.Companion;
        // The referrer is set only while the class is not flagged as crashing. Any throwable goes
        // to CrashGuard and is not rethrown.
        if (!CrashGuard.isObjectCrashing(com.facebook.appevents.j.class)) {
            try {
                com.facebook.appevents.j.Companion.setInstallReferrer(str);
                return;
            } catch (Throwable th) {
                CrashGuard.handleThrowable(th, com.facebook.appevents.j.class);
                return;
            }
        }
    }

    @Override // androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference
    public void release() {
        DrmSessionManager.DrmSessionReference.a();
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
                Rgb.Companion companion3 = Rgb.Companion_3;
                return p0;
        }
    }
}
