package app.media;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.saveable.SaverScope;

import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoSamplesKt;
import com.moloco.sdk.publisher.NativeAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.n_2;

import coroutine.scope.e3_2;

import kotlin.coroutines.CoroutineContext;

import app.flow.e0_2;

import java.util.List;

import app.coroutine.internal.u0;

import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

import client.core.SharedPreferencesChangeListener;
import client.core.NotificationCard;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.codec2.o;

import app.quanevia.QuaneViaAppItem;
import app.zenlarex.QuaneViaAppManager;
import app.dispatch4.AdFreeFragment;
import client.request.AdSlot;

import kotlin.Unit;
import kotlin.TuplesKt;

/**
 * Two-argument callbacks; the kind selects which body runs.
 */
public final class DispatchFunction2 implements Function2 {
    /**
     * Each value from 0 to 28 has its own case; any other value runs the default body.
     */
    public final int kind;

    public DispatchFunction2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            // Both ints are ignored; unboxing only forces the casts, so a null or non-Integer
            // argument throws here.
            case 0: {
                ((Integer) first).intValue();
                ((Integer) second).intValue();
                ExifWriter.Companion companion = ExifWriter.Companion;
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) first).intValue();
                ((Integer) second).intValue();
                ExifWriter.Companion companion = ExifWriter.Companion;
                return Unit.INSTANCE;
            }
            case 2:
                return MolocoSamplesKt.h((RewardedInterstitialAd) first, (MolocoAdError.AdCreateError) second);
            case 3:
                return MolocoSamplesKt.e((NativeAd) first, (MolocoAdError.AdCreateError) second);
            case 4:
                return MolocoSamplesKt.c((InterstitialAd) first, (MolocoAdError.AdCreateError) second);
            case 5:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.d_2.a((SharedPreferencesChangeListener) first, ((Integer) second).intValue());
            case 6:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.e_2.a((SharedPreferencesChangeListener) first, ((Integer) second).intValue());
            case 7:
                return n_2.a((PackageManager) first, (Intent) second);
            case 8: {
                // Push-story targets first, then priority packages, then newest install first.
                QuaneViaAppItem left = (QuaneViaAppItem) first;
                QuaneViaAppItem right = (QuaneViaAppItem) second;
                QuaneViaAppManager quaneViaAppManager = QuaneViaAppManager.INSTANCE;
                boolean leftTarget = quaneViaAppManager.isQuaneViaTarget(left.getId());
                boolean rightTarget = quaneViaAppManager.isQuaneViaTarget(right.getId());
                boolean leftPriority = quaneViaAppManager.isPriorityPackage(left.getId());
                boolean rightPriority = quaneViaAppManager.isPriorityPackage(right.getId());
                // Push-story target status decides first; priority is only compared when both
                // items share it.
                if (leftTarget != rightTarget) {
                    return Integer.valueOf(leftTarget ? -1 : 1);
                } else if (leftPriority == rightPriority) {
                    // The sign is flipped so install times run opposite to Intrinsics.compare. For times
                    // 100 and 200, the item installed at 200 comes first.
                    return Integer.valueOf(Intrinsics.compare(left.getFirstInstallTime(), right.getFirstInstallTime()) * (-1));
                } else {
                    return Integer.valueOf(leftPriority ? -1 : 1);
                }
            }
            // first is returned unchanged and second is ignored; unboxing a null first throws.
            case 9: {
                Boolean flag = (Boolean) first;
                flag.booleanValue();
                fl0.k_2 element = (fl0.k_2) second;
                return flag;
            }
            case 10:
                return ((CoroutineContext) first).plus((fl0.k_2) second);
            case 11:
                return ((CoroutineContext) first).plus((fl0.k_2) second);
            case 12:
                return fl0.c_2.a((String) first, (fl0.k_2) second);
            case 13: {
                // Adds the element to the context, keeping the interceptor last.
                CoroutineContext acc = (CoroutineContext) first;
                fl0.k_2 element = (fl0.k_2) second;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // The element's key is removed first, so an element with an existing key replaces
                // the old entry rather than being added twice.
                CoroutineContext remaining = acc.minusKey(element.getKey());
                fl0.n_2 empty = fl0.n_2.INSTANCE;
                // If nothing else remains, the element alone is the result.
                if (remaining == empty) {
                    return element;
                }
                fl0.f_2 interceptorKey = fl0.g_2.Key;
                fl0.g_2 interceptor = (fl0.g_2) remaining.get(interceptorKey);
                // Without an interceptor, the element is simply placed after the rest.
                if (interceptor == null) {
                    return new fl0.c_2(remaining, element);
                }
                // The interceptor is taken out and put back last, so it always ends up outermost.
                CoroutineContext rest = remaining.minusKey(interceptorKey);
                if (rest == empty) {
                    return new fl0.c_2(element, interceptor);
                }
                return new fl0.c_2(new fl0.c_2(rest, element), interceptor);
            }
            case 14:
                return TuplesKt.to(first, second);
            case 15:
                return Boolean.valueOf(Intrinsics.areEqual(first, second));
            case 16:
                return e0_2.a((Integer) first, (fl0.k_2) second);
            case 17: {
                String code = (String) first;
                String message = (String) second;
                AdFreeFragment.Companion companion = AdFreeFragment.Companion;
                Intrinsics.checkNotNullParameter(code, "code");
                Intrinsics.checkNotNullParameter(message, "message");
                return Unit.INSTANCE;
            }
            case 18: {
                String code = (String) first;
                String message = (String) second;
                AdFreeFragment.Companion companion = AdFreeFragment.Companion;
                Intrinsics.checkNotNullParameter(code, "code");
                Intrinsics.checkNotNullParameter(message, "message");
                return Unit.INSTANCE;
            }
            case 19: {
                String code = (String) first;
                String message = (String) second;
                AdFreeFragment.Companion companion = AdFreeFragment.Companion;
                Intrinsics.checkNotNullParameter(code, "code");
                Intrinsics.checkNotNullParameter(message, "message");
                return Unit.INSTANCE;
            }
            case 20: {
                // Counts thread-context elements; a zero count yields the element itself.
                fl0.k_2 element = (fl0.k_2) second;
                if (element instanceof e3_2) {
                    // A non-Integer first counts as one element already seen. For example, first =
                    // 2 with an e3_2 element gives 3, and first = 0 returns the element itself.
                    int count = first instanceof Integer ? (Integer) first : 1;
                    return count == 0 ? element : Integer.valueOf(count + 1);
                }
                // Elements other than e3_2 leave the running value unchanged.
                return first;
            }
            // Keeps the first e3_2 found; later ones are ignored, and null is returned when there
            // is none.
            case 21: {
                e3_2 found = (e3_2) first;
                fl0.k_2 element = (fl0.k_2) second;
                return found != null ? found : element instanceof e3_2 ? (e3_2) element : null;
            }
            case 22: {
                u0 contextSnapshot = (u0) first;
                fl0.k_2 element = (fl0.k_2) second;
                // Each e3_2 is stored with the value its updateThreadContext returns; the same
                // snapshot is mutated and returned.
                if (element instanceof e3_2) {
                    e3_2 threadElement = (e3_2) element;
                    contextSnapshot.append(threadElement, threadElement.updateThreadContext(contextSnapshot.context));
                }
                return contextSnapshot;
            }
            // Only checks its arguments and returns Unit.INSTANCE; the AdSlot is otherwise unused.
            case 23: {
                NotificationCard notificationCard = (NotificationCard) first;
                AdSlot adSlot = (AdSlot) second;
                Intrinsics.checkNotNullParameter(notificationCard, "<this>");
                Intrinsics.checkNotNullParameter(adSlot, "it");
                return Unit.INSTANCE;
            }
            case 24: {
                // Like cases 17, 18, 19, 28 and default, this case only checks code and message
                // and has no other effect.
                String code = (String) first;
                String message = (String) second;
                Intrinsics.checkNotNullParameter(code, "code");
                Intrinsics.checkNotNullParameter(message, "message");
                return Unit.INSTANCE;
            }
            // Returns second unchanged; the scope is not used.
            case 25: {
                SaverScope saverScope = (SaverScope) first;
                Saver saver = SaverKt.a;
                return second;
            }
            // Same lookup as case 27, but tm0.m gets 0 here and the result is returned without
            // wrapping.
            case 26: {
                KClass kClass = (KClass) first;
                List list = (List) second;
                Intrinsics.checkNotNullParameter(kClass, "clazz");
                Intrinsics.checkNotNullParameter(list, "types");
                List<KSerializer<Object>> serializersForParameters = o.serializersForParameters(an0.g_2.EmptySerializersModule(), list, true);
                Intrinsics.checkNotNull(serializersForParameters);
                return o.parametrizedSerializerOrNull(kClass, serializersForParameters, new tm0.m(list, 0));
            }
            case 27: {
                KClass kClass = (KClass) first;
                List list = (List) second;
                Intrinsics.checkNotNullParameter(kClass, "clazz");
                Intrinsics.checkNotNullParameter(list, "types");
                List<KSerializer<Object>> serializersForParameters = o.serializersForParameters(an0.g_2.EmptySerializersModule(), list, true);
                Intrinsics.checkNotNull(serializersForParameters);
                KSerializer parametrizedSerializerOrNull = o.parametrizedSerializerOrNull(kClass, serializersForParameters, new tm0.m(list, 1));
                // No serializer for kClass gives null; only a found serializer is made nullable.
                if (parametrizedSerializerOrNull != null) {
                    return um0.a_2.getNullable(parametrizedSerializerOrNull);
                }
                return null;
            }
            case 28: {
                String code = (String) first;
                String message = (String) second;
                Intrinsics.checkNotNullParameter(code, "code");
                Intrinsics.checkNotNullParameter(message, "message");
                return Unit.INSTANCE;
            }
            default: {
                String code = (String) first;
                String message = (String) second;
                Intrinsics.checkNotNullParameter(code, "code");
                Intrinsics.checkNotNullParameter(message, "message");
                return Unit.INSTANCE;
            }
        }
    }
}
