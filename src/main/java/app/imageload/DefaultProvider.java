/*
 * Supplies a value on demand as a zero-argument function, with the kind fixed at construction
 * choosing what invoke builds or which action it runs. Kinds cover HTTP clients, a barcode
 * scanner, repositories, empty collections, constant flags, a coroutine scope, board permits and a
 * grayscale Paint. Other kinds run navigation actions and return Unit. Kinds 8, 17 and 26 always
 * throw. A kind outside 0 to 28 falls to the default and yields a new ByteChannel.
 */
package app.imageload;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.event.Event;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import intents.ActionType;
import app.menu.total.SettingsHeaderEvent;
import app.notify.ModuleInstaller;
import app.prefs.AppSettings;
import app.prefs.CommonPreferences;
import app.prefs.base.PreferenceDelegator;
import push.fcm.FcmPushInitializer;
import app.security2.SecurityPageFragment;
import app.qrscan.QShingCameraFragment;
import notice2.NoticeRepository;

import board.BoardKey;
import board.PublicBoard;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedList;

import kotlin.KotlinNothingValueException;

import oauth.OAuthTokenUseCase;
import oauth.di.OAuthModule;

import okhttp3.OkHttpClient;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import io.ktor.util.logging.KtorSimpleLoggerJvmKt;
import io.ktor.utils.io.ByteChannel;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultProvider implements kotlin.jvm.functions.Function0 {

    /**
     * Read only by invoke's switch, so one instance always yields the same kind of value.
     */
    public final int kind;

    public DefaultProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kinds 14 and 15 overwrite this on every path before returning it.
        boolean allowed = true;
        switch (this.kind) {
            case 0:
                return new OkHttpClient();
            case 1:
                SecurityPageFragment.Companion companion = SecurityPageFragment.Companion;
                // The ShowAlarmMaliciousAppFileSettingGroupPage action fires as a button click
                // only when getPackInstallInfo() is false; Unit is returned either way.
                if (!CommonPreferences.INSTANCE.getPackInstallInfo()) {
                    ActionType.ShowAlarmMaliciousAppFileSettingGroupPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                QShingCameraFragment.Companion companion2 = QShingCameraFragment.Companion;
                Context applicationContext = MainApplication.getInstance().getApplicationContext();
                // A null application context throws here rather than reaching ModuleInstaller.
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                return new ModuleInstaller(applicationContext);
            case 3:
                QShingCameraFragment.Companion companion3 = QShingCameraFragment.Companion;
                // Limits the ML Kit client to the single format flag passed in, so other barcode
                // types are not reported.
                BarcodeScannerOptions barcodeScannerOptions = new BarcodeScannerOptions.Builder().setBarcodeFormats(256).build();
                Intrinsics.checkNotNullExpressionValue(barcodeScannerOptions, "build(...)");
                return BarcodeScanning.getClient(barcodeScannerOptions);
            case 4:
                return null;
            case 5:
                return Boolean.FALSE;
            case 6:
                return new NoticeRepository(false);
            case 7:
                ParamMap paramMap = new ParamMap();
                // The preference page click carries IsDrawer set to true, and a separate
                // SettingsHeaderEvent click runs after it, in that order.
                paramMap.put(ParamKey.IsDrawer, Boolean.TRUE);
                ActionType.ShowCommonPreferencePage.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));
                SettingsHeaderEvent settingsHeaderEvent = new SettingsHeaderEvent();
                settingsHeaderEvent.startAction(new Event(EventType.OnBtnClicked));
                return kotlin.Unit.INSTANCE;
            case 8:
                // composeRuntimeError throws, so this kind never returns; the following throw only
                // satisfies the Nothing return type.
                ComposerKt.composeRuntimeError("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 9:
                return CreationExtras.Empty.INSTANCE;
            case 10:
                // Reads the context held by PreferenceDelegator; checkNotNull throws if it is
                // null.
                Context context = PreferenceDelegator.INSTANCE.getContext$common_utils_release();
                Intrinsics.checkNotNull(context);
                return context;
            case 11:
                return new LinkedList();
            case 12:
                return new LinkedHashMap();
            case 13:
                // Logger named after the Ktor SaveBody client plugin.
                return KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.SaveBody");
            case 14:
                if (AppSettings.INSTANCE.getMarketingNotice()) {
                    FcmPushInitializer.INSTANCE.getClass();
                    // Calendar field 11 is HOUR_OF_DAY, 0 to 23 in local time, so the window 8 <=
                    // hour < 21 allows 08:00 through 20:59. For example, hour 20 gives true and
                    // hour 21 gives false. A disabled marketing setting gives false at any hour.
                    int hour = Calendar.getInstance().get(11);
                    if (8 <= hour && hour < 21) {
                        allowed = true;
                    } else {
                        allowed = false;
                    }
                } else {
                    allowed = false;
                }
                return Boolean.valueOf(allowed);
            case 15:
                if (AppSettings.INSTANCE.getInformationNoticeConsent()) {
                    FcmPushInitializer.INSTANCE.getClass();
                    // Same 08:00 to 20:59 window as kind 14, gated by information notice consent
                    // instead of the marketing setting.
                    int currentHour = Calendar.getInstance().get(11);
                    if (8 <= currentHour && currentHour < 21) {
                        allowed = true;
                    } else {
                        allowed = false;
                    }
                } else {
                    allowed = false;
                }
                return Boolean.valueOf(allowed);
            case 16:
                return Boolean.TRUE;
            case 17:
                // This default value for LocalLifecycleOwner is reached only when no owner was
                // provided in the composition, and it always throws.
                ProvidableCompositionLocal lifecycleOwnerLocal = LocalLifecycleOwnerKt.getLocalLifecycleOwner();
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 18:
                return kotlin.Unit.INSTANCE;
            case 19:
                return kotlin.Unit.INSTANCE;
            case 20:
                return kotlin.Unit.INSTANCE;
            case 21:
                return CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
            case 22:
                // Kinds 22 to 25 each request a PublicBoard permit for one app-evaluation dialog
                // key.
                return PublicBoard.INSTANCE.requestPermit(BoardKey.AppEvaluationDialogShown);
            case 23:
                return PublicBoard.INSTANCE.requestPermit(BoardKey.AppEvaluationDialogLaterCount);
            case 24:
                return PublicBoard.INSTANCE.requestPermit(BoardKey.AppEvaluationDialogLaterDate);
            case 25:
                return PublicBoard.INSTANCE.requestPermit(BoardKey.AppEvaluationDialogReviewDate);
            case 26:
                // Same failure as kind 17, here for LocalSavedStateRegistryOwner.
                ProvidableCompositionLocal savedStateRegistryOwnerLocal = LocalSavedStateRegistryOwnerKt.getLocalSavedStateRegistryOwner();
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 27:
                OAuthModule oAuthModule = OAuthModule.INSTANCE;
                return new OAuthTokenUseCase(oAuthModule.provideOAuthRepository());
            case 28:
                Paint paint = new Paint();
                ColorMatrix colorMatrix = new ColorMatrix();
                // Saturation 0 strips all colour, so anything drawn with this Paint comes out
                // grayscale.
                colorMatrix.setSaturation(0.0F);
                paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                return paint;
            default:
                return new ByteChannel(false);
        }
    }
}
