/*
 * Gathers unrelated static helpers. They cover error reporting and logging, small arithmetic and
 * hash steps, string building, map and list inserts, Compose remember and inspector calls, parcel
 * reads, and one metric count. The class has no fields, so the helpers share no state and can be
 * called in any order. Each helper does its work in a line or two and hands back the caller's own
 * objects or a value derived from the arguments.
 */
package ads.vast;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

import app.noti.content.ImageComparisonProgressNotification.ImageComparisonStage;
import app.scan3.FilesStage;

import com.google.android.gms.dynamic.IObjectWrapper;

import errors.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import com.moloco.sdk.internal.scheduling.DispatcherProviders;

public abstract class ExceptionLogger {
    /**
     * Wraps the message in a new StringBuilder for the reporter and passes the exception through
     * as given.
     */
    public static void logException(String message, Exception throwable) {
        ErrorReporter.report(throwable, new StringBuilder(message));
    }

    /**
     * The logged text is msg followed by the throwable's toString output, and the tag is passed on
     * unchanged.
     */
    public static void logThrowable(String msg, Throwable e, String tag) {
        com.mbridge.msdk.foundation.tools.q0.b(tag, new StringBuilder(msg).append(e).toString());
    }

    /**
     * Returns value*scale*multiplier+offset. For example, value 2, scale 3, multiplier 0.5 and
     * offset 1 give 3.0+1 = 4.0.
     */
    public static double scaleAndOffset(double value, double scale, double multiplier, double offset) {
        double scaledProportion = value * scale * multiplier;
        return scaledProportion + offset;
    }

    /**
     * Computes (b*a+c)/d. For example, 2, 3, 4 and 5 give 10/5 = 2.0. A zero d gives infinity or
     * NaN under double arithmetic rather than an exception.
     */
    public static double affineDivide(double b, double a, double c, double d) {
        return (b * a + c) / d;
    }

    /**
     * One step of a combined hashCode: (i + hash of f) * i2. Int overflow wraps silently.
     */
    public static int hashDp(float f, int i, int i2) {
        return (i + Float.hashCode(f)) * i2;
    }

    /**
     * Adds i2 to the decimal length of i, and a minus sign counts toward that length. For example,
     * -45 with i2 = 2 gives 3+2 = 5.
     */
    public static int digitCountOffset(int i, int i2) {
        return String.valueOf(i).length() + i2;
    }

    /**
     * Same shape as hashDp, with Integer.hashCode, which is the int itself. For example, i=3,
     * i2=2, i3=31 gives (2+3)*31 = 155.
     */
    public static int hashIntMix(int i, int i2, int i3) {
        int hashCode = Integer.hashCode(i);
        return (i2 + hashCode) * i3;
    }

    /**
     * Boxes i into the list, then returns i2+i3; the sum does not depend on the add.
     */
    public static int addIntToList(int i, ArrayList arrayList, int i2, int i3) {
        arrayList.add(Integer.valueOf(i));
        return i2 + i3;
    }

    /**
     * Long.hashCode folds the high and low 32 bits with XOR before the (i + hash) * i2 step.
     */
    public static int hashLongMix(long j, int i, int i2) {
        int hashCode = Long.hashCode(j);
        return (i + hashCode) * i2;
    }

    /**
     * Reads one object from source with the creator and appends it to target. It then returns the
     * counter advanced by intSize.
     */
    public static int readParcelIntoList(
                                  Parcelable.Creator creator,
                                  Parcel source,
                                  ArrayList target, int bytesRead, int intSize) {
        target.add(creator.createFromParcel(source));
        return bytesRead + intSize;
    }

    /**
     * Stores the new canceller as the composer's remembered value for the current slot, so the
     * caller must already be at that slot. rememberValueAt is one way to get there.
     */
    public static CompositionScopedCoroutineScopeCanceller rememberCanceller(
            CoroutineScope coroutineScope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller value = new CompositionScopedCoroutineScopeCanceller(
                coroutineScope);
        composer.updateRememberedValue(value);
        return value;
    }

    /**
     * Records the key with the raw float in the caller's sequence. It then returns the inspector's
     * own property sequence, which need not be the same object.
     */
    public static ValueElementSequence setDpProperty(float dp, ValueElementSequence elementSequence,
                                                                  String key, InspectorInfo info1) {
        // Java cannot box a Dp (its box-impl is not a Java name), so the inspector gets the float.
        elementSequence.set(key, dp);
        return info1.getProperties();
    }

    /**
     * Same pattern as setDpProperty, with a boolean value.
     */
    public static ValueElementSequence setBooleanProperty(boolean value,
                                                                       ValueElementSequence elementSequence, String key, InspectorInfo a) {
        elementSequence.set(key, value);
        return a.getProperties();
    }

    /**
     * Wraps the strong binder read from the parcel, then recycles the parcel, so the caller must
     * not touch the parcel after this call.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * Builds a coroutine scope whose context is the main dispatcher from the dispatcher provider.
     */
    public static CoroutineScope createMainScope() {
         return CoroutineScopeKt.CoroutineScope(
                 DispatcherProviders.getProvider().getMain());
    }

    /**
     * Opens two nested replaceable groups, key first and key2 inside it, and reads the remembered
     * value of the inner one. The caller must end both groups afterwards, inner first.
     */
    public static Object rememberValueAt(int key, Composer composer, int key2) {
        composer.startReplaceableGroup(key);
        composer.startReplaceableGroup(key2);
        return composer.rememberedValue();
    }

    /**
     * Gives prefix followed by the number. For example, "id=" and 7 give "id=7".
     */
    public static String appendInt(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * For example, "t=", 42 and "ms" give "t=42ms".
     */
    public static String concatLong(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatStrings(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Appends the tail of combinedPackageArgs starting at index from, then returns the builder's
     * full text. A from beyond the string's length throws StringIndexOutOfBoundsException.
     */
    public static String appendSubstring(StringBuilder message, int from, String combinedPackageArgs) {
        message.append(combinedPackageArgs.substring(from));
        return message.toString();
    }

    /**
     * Null-checks both arguments, naming them with the given strings on failure, then returns the
     * iterable's plain iterator. transform is only checked here.
     */
    public static Iterator iteratorOf(Iterable iterable, String iterableName, Function1 transform, String transformName) {
        Intrinsics.checkNotNullParameter(iterable, iterableName);
        Intrinsics.checkNotNullParameter(transform, transformName);
        return iterable.iterator();
    }

    /**
     * Builds a Kotlin property reference from the four arguments as passed and returns it through
     * Reflection.property1.
     */
    public static KProperty1 property1Of(
            Class source,
            String owner,
            String name,
            int flags) {
        return Reflection.property1(new PropertyReference1Impl(source, owner, name, flags));
    }

    /**
     * Pairs key with a new stage built from the three ints, in argument order.
     */
    public static Pair pairWith(int contentDescription, int visible, int androidVersion,
            FilesStage key) {
        return TuplesKt.to(key, new ImageComparisonStage(contentDescription, visible, androidVersion));
    }

    /**
     * The dp text comes first and text follows. For example, 8f and " wide" append "8.0.dp wide".
     */
    public static void appendDp(float dp, String text, StringBuilder message) {
        // Dp's text form: "Dp.Unspecified" for NaN, else the value with ".dp".
        message.append(Float.isNaN(dp) ? "Dp.Unspecified" : dp + ".dp");
        message.append(text);
    }

    /**
     * Stores an opaque colour with red b, green c and blue d; alpha is fixed at 255. For example,
     * 255, 0, 0 gives 0xFFFF0000.
     */
    public static void putColor(int b, int c, int d, HashMap map, String key) {
        map.put(key, Color.rgb(b, c, d));
    }

    /**
     * Appends in the order compileSdkVersion, versionCode, buildTagsWritable, versionName, which
     * is not the parameter order.
     */
    public static void appendPair(int versionCode, int versionName, String compileSdkVersion, String buildTagsWritable, StringBuilder message) {
        message.append(compileSdkVersion);
        message.append(versionCode);
        message.append(buildTagsWritable);
        message.append(versionName);
    }

    /**
     * Attaches one StyleSpan of the given style over [start, end) with the given span flags.
     */
    public static void setStyleSpan(int style, SpannableStringBuilder builder, int start, int end,
                             int flags) {
        builder.setSpan(new StyleSpan(style), start, end, flags);
    }

    /**
     * Puts two entries in order. If position equals param1, the second put replaces the first.
     */
    public static void putTwoEntries(
            int position, HashMap par2, String i,
            int param1,
            String param2) {
        par2.put(position, i);
        par2.put(param1, param2);
    }

    /**
     * Same behaviour as putTwoEntries: when the two keys are equal, the later put wins.
     */
    public static void putTwoIntEntries(
            int position, HashMap par2, String i, int param1,
            String param2) {

        par2.put(position, i);
        par2.put(param1, param2);
    }

    /**
     * Tags the count event with the value of metricsData.c() and adReportId, then records the
     * tagged event.
     */
    public static void recordTaggedCount(com.moloco.sdk.internal.client_metrics_data.c_2 metricsData,
                                         com.moloco.sdk.acm.CountEvent tagFactory,
                                         String adReportId, com.moloco.sdk.acm.recorder.MetricRecorder recorder) {
        recorder.recordCountEvent(tagFactory.withTag(metricsData.c(), adReportId));
    }
}
