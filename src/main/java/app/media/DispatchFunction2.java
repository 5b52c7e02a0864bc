/*
 * Packs many unrelated two-argument callbacks into one Function2, and the kind fixed at
 * construction picks the branch. Each branch casts both arguments to the types it expects, so a
 * caller must pair each kind with matching arguments or get a ClassCastException. The branches
 * include ad-creation error handlers, a comparator for app items, steps for folding coroutine
 * contexts, lookups of parametrized serializers, and non-null checks on code and message strings.
 * They share no state beyond kind.
 */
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

import kotlinx.coroutines.ThreadContextElement;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;


import java.util.List;

import app.coroutine.internal.ContextSnapshot;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

import client.core.SharedPreferencesChangeListener;
import client.core.NotificationCard;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;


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
     * Fixed at construction; any value above 28 falls through to the default code and message
     * check.
     */
    public final int kind;

    public DispatchFunction2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            // Kinds 0 and 1 only unbox both Integers, so a null or non-Integer argument throws,
            // and then they return Unit.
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
            // Kinds 2 to 4 pass an ad object and its creation error to the helper for that ad type
            // and return the helper's result.
            case 2:
                return MolocoSamplesKt.h((RewardedInterstitialAd) first, (MolocoAdError.AdCreateError) second);
            case 3:
                return MolocoSamplesKt.e((NativeAd) first, (MolocoAdError.AdCreateError) second);
            case 4:
                return MolocoSamplesKt.c((InterstitialAd) first, (MolocoAdError.AdCreateError) second);
            // Kinds 5 and 6 unbox the second argument to an int before delegating, so a null
            // second argument throws NullPointerException.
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
                // Each item is checked by id twice, once for target status and once for priority;
                // a negative result sorts left first.
                boolean leftTarget = quaneViaAppManager.isQuaneViaTarget(left.getId());
                boolean rightTarget = quaneViaAppManager.isQuaneViaTarget(right.getId());
                boolean leftPriority = quaneViaAppManager.isPriorityPackage(left.getId());
                boolean rightPriority = quaneViaAppManager.isPriorityPackage(right.getId());
                // Target status outranks priority: a target item sorts before a non-target item
                // even when the non-target is a priority package.
                if (leftTarget != rightTarget) {
                    return Integer.valueOf(leftTarget ? -1 : 1);
                } else if (leftPriority == rightPriority) {
                    // The sign is flipped so install times run opposite to Intrinsics.compare. For times
                    // 100 and 200, the item installed at 200 comes first.
                    return Integer.valueOf(Intrinsics.compare(left.getFirstInstallTime(), right.getFirstInstallTime()) * (-1));
                } else {
                    // Reached only when both items share target status but differ in priority; the
                    // priority item sorts first.
                    return Integer.valueOf(leftPriority ? -1 : 1);
                }
            }
            case 9: {
                // Returns the running Boolean unchanged; booleanValue() makes a null flag throw,
                // and the element is only cast.
                Boolean flag = (Boolean) first;
                flag.booleanValue();
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                return flag;
            }
            case 10:
                // Kinds 10 and 11 both add the element to the accumulated context with plus, so an
                // element whose key is already present replaces the old one.
                return ((CoroutineContext) first).plus((CoroutineContext.Element) second);
            case 11:
                return ((CoroutineContext) first).plus((CoroutineContext.Element) second);
            case 12:
                // Builds a comma-separated text: an empty accumulator becomes the element's
                // toString, and later elements are appended after ", ". For example, "" with X
                // gives "X", and then "X" with Y gives "X, Y".
                return ((String) first).length() == 0 ? ((CoroutineContext.Element) second).toString() : first + ", " + second;
            case 13: {
                // Adds the element to the context, keeping the interceptor last.
                CoroutineContext acc = (CoroutineContext) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Removing the element's key first means an element already in the context is
                // replaced, not duplicated.
                CoroutineContext remaining = acc.minusKey(element.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                if (remaining == empty) {
                    // When nothing else remains, the element alone is the result, with no
                    // CombinedContext wrapper.
                    return element;
                }
                ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                ContinuationInterceptor interceptor = remaining.get(interceptorKey);
                if (interceptor == null) {
                    // With no interceptor present, the element is simply placed after the
                    // remaining context.
                    return new CombinedContext(remaining, element);
                }
                CoroutineContext rest = remaining.minusKey(interceptorKey);
                if (rest == empty) {
                    // Only the interceptor remained, so the element goes in front of it.
                    return new CombinedContext(element, interceptor);
                }
                return new CombinedContext(new CombinedContext(rest, element), interceptor);
            }
            case 14:
                // Builds a Pair of the two arguments in the order given.
                return TuplesKt.to(first, second);
            case 15:
                // Null-aware equality: two nulls are equal, and otherwise the first argument's
                // equals decides.
                return Boolean.valueOf(Intrinsics.areEqual(first, second));
            case 16:
                // Ignores the second argument and returns the first Integer plus one;
                // Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
                return Integer.valueOf(((Integer) first).intValue() + 1);
            case 17: {
                // Kinds 17, 18 and 19 run the same body: both strings must be non-null or
                // Intrinsics throws, and the result is Unit.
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
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                if (element instanceof ThreadContextElement) {
                    // A non-Integer first counts as one element already seen. For example, first =
                    // 2 with an ThreadContextElement element gives 3, and first = 0 returns the element itself.
                    int count = first instanceof Integer ? (Integer) first : 1;
                    return count == 0 ? element : Integer.valueOf(count + 1);
                }
                // Elements other than ThreadContextElement leave the running value unchanged.
                return first;
            }
            // Keeps the first ThreadContextElement found; later ones are ignored, and null is returned when there
            // is none.
            case 21: {
                ThreadContextElement found = (ThreadContextElement) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                return found != null ? found : element instanceof ThreadContextElement ? (ThreadContextElement) element : null;
            }
            case 22: {
                ContextSnapshot contextSnapshot = (ContextSnapshot) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // Each ThreadContextElement is stored with the value its updateThreadContext returns; the same
                // snapshot is mutated and returned.
                if (element instanceof ThreadContextElement) {
                    ThreadContextElement threadElement = (ThreadContextElement) element;
                    // Calling updateThreadContext also applies each element to the current thread
                    // as it is reached, in fold order.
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
            // Same non-null checks as kinds 17 to 19, without touching AdFreeFragment.Companion;
            // kind 28 and the default branch do the same.
            case 24: {
                String code = (String) first;
                String message = (String) second;
                Intrinsics.checkNotNullParameter(code, "code");
                Intrinsics.checkNotNullParameter(message, "message");
                return Unit.INSTANCE;
            }
            case 25: {
                SaverScope saverScope = (SaverScope) first;
                // The second argument is returned itself as the saved value, and a first argument
                // that is not a SaverScope throws on the cast.
                Saver saver = SaverKt.autoSaver();
                return second;
            }
            // Same lookup as case 27, but the result is returned without wrapping.
            case 26: {
                KClass kClass = (KClass) first;
                List list = (List) second;
                Intrinsics.checkNotNullParameter(kClass, "clazz");
                Intrinsics.checkNotNullParameter(list, "types");
                // The type-argument serializers are resolved against an empty module, so only
                // serializers found without a module take part.
                List<KSerializer<Object>> serializersForParameters = SerializersKt.serializersForParameters(SerializersModuleBuildersKt.EmptySerializersModule(), list, true);
                Intrinsics.checkNotNull(serializersForParameters);
                // The lambda yields the classifier of the first type argument; if the lookup calls
                // it with an empty types list, list.get(0) throws.
                return SerializersKt.parametrizedSerializerOrNull(kClass, serializersForParameters, () -> ((KType) list.get(0)).getClassifier());
            }
            case 27: {
                KClass kClass = (KClass) first;
                List list = (List) second;
                Intrinsics.checkNotNullParameter(kClass, "clazz");
                Intrinsics.checkNotNullParameter(list, "types");
                List<KSerializer<Object>> serializersForParameters = SerializersKt.serializersForParameters(SerializersModuleBuildersKt.EmptySerializersModule(), list, true);
                Intrinsics.checkNotNull(serializersForParameters);
                KSerializer parametrizedSerializerOrNull = SerializersKt.parametrizedSerializerOrNull(kClass, serializersForParameters, () -> ((KType) list.get(0)).getClassifier());
                if (parametrizedSerializerOrNull != null) {
                    // A found serializer is wrapped with getNullable so it also handles null
                    // values; a failed lookup stays null instead of throwing.
                    return BuiltinSerializersKt.getNullable(parametrizedSerializerOrNull);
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
