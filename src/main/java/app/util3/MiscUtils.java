/*
 * Unrelated static helpers with no shared state: integer and float arithmetic chains, string
 * building with StringBuilder, Compose Composer group handling, a Parcel write, DBFlow converter
 * registration into a map, and a warning log.
 */
package app.util3;

import android.os.Parcel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.google.android.exoplayer2.util.Log;
import com.raizlabs.android.dbflow.converter.CalendarConverter;
import com.raizlabs.android.dbflow.converter.SqlDateConverter;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public abstract class MiscUtils {
    public static int sumAndDiff(int i, int i2, int i3, int i4) {
        // Evaluated left to right: sumAndDiff(1, 2, 3, 4) gives (1 + 2) - 3 + 4 = 4. Int overflow
        // wraps silently.
        return (i + i2) - i3 + i4;
    }

    public static int multiplyAddMultiply(int i, int i2, int i3, int i4) {
        return ((i * i2) + i3) * i4;
    }

    public static int subtractDivideAdd(int i, int i2, int i3, int i4) {
        // Integer division truncates toward zero, so (7 - 2) / 2 + 1 = 3. An i3 of 0 throws
        // ArithmeticException.
        return ((i - i2) / i3) + i4;
    }

    public static int sumOfFour(int i, int i2, int i3, int i4) {
        return i + i2 + i3 + i4;
    }

    public static float subtractMultiplyAdd(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    public static int multiplyDivideAdd(int i, int i2, int i3, int i4) {
        // The product comes before the division, so (7 * 3) / 2 + 1 = 11. divideMultiplyAdd on the
        // same values gives (7 / 2) * 3 + 1 = 10.
        return ((i * i2) / i3) + i4;
    }

    public static int hashStringMix(int i, int i2, String str) {
        // A null string throws NullPointerException. With "a" (hash code 97), i = 1 and i2 = 31,
        // the result is (97 + 1) * 31 = 3038.
        return (str.hashCode() + i) * i2;
    }

    public static Object getFromEnd(int i, ArrayList arrayList) {
        // i counts back from the end: 1 gives the last element, while 0 or a value above the size
        // throws IndexOutOfBoundsException.
        return arrayList.get(arrayList.size() - i);
    }

    public static Object consumeDensity(Composer composer, int i) {
        // The group opened here is left open, so the caller must end it after using the returned
        // density.
        composer.startReplaceableGroup(i);
        return composer.consume(CompositionLocalsKt.getLocalDensity());
    }

    public static String concatWithChar(char c, String str, String str2) {
        // The char goes last: ('!', "ab", "cd") gives "abcd!".
        return new StringBuilder(str).append(str2).append(c).toString();
    }

    public static String concatIntString(int i, int i2, String str) {
        return new StringBuilder(i).append(str).append(i2).toString();
    }

    public static String appendHex(int i, StringBuilder sb) {
        sb.append(Integer.toHexString(i));
        return sb.toString();
    }

    public static String concatWithLong(long j, String str) {
        return new StringBuilder(str).append(j).toString();
    }

    public static String concatWithClass(Class cls, String str) {
        return new StringBuilder(str).append(cls).toString();
    }

    public static String appendFourStrings(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    public static String appendBooleanString(StringBuilder sb, boolean z, String str) {
        sb.append(z);
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder concatToBuilder(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    public static void writeNullableInt(Parcel parcel, int i, Integer num) {
        // Writes i first and then the value, so a reader must read the two ints back in that
        // order.
        parcel.writeInt(i);
        parcel.writeInt(num.intValue());
    }

    public static void invokeAndEndGroups(Composer composer, int i, Function2 function2) {
        // The function runs before any group is closed. The closing order is three replaceable
        // groups, one node, then two more, and it must mirror how the caller opened them.
        function2.invoke(composer, Integer.valueOf(i));
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }

    public static void registerCalendarConverter(Class cls, Map map) {
        map.put(cls, new CalendarConverter());
    }

    public static void appendThreeStrings(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    public static int divideMultiplyAdd(int i, int i2, int i3, int i4) {
        return ((i / i2) * i3) + i4;
    }

    public static void registerSqlDateConverter(Class cls, Map map) {
        map.put(cls, new SqlDateConverter());
    }

    public static void logWarning(String str, String str2, String str3) {
        // The third argument is the log tag; the first two are joined to form the message.
        Log.w(str3, new StringBuilder(str).append(str2).toString());
    }

}
