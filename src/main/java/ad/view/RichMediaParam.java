/*
 * An immutable value that bundles a four-argument callback for background margins and a
 * one-argument callback for background alpha, together with a background color, a background alpha
 * and a minHeightInBottomAlign value. Only the two callbacks are null-checked; the other three
 * fields are primitives. equals compares the callbacks by their own equals, so two instances match
 * only when both callbacks are equal in that sense and all three numbers agree. hashCode and
 * toString use the same five fields in constructor order.
 */
package ad.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class RichMediaParam {
    public final int minHeightInBottomAlign;
    public final int ndaBackgroundColor;
    public final float ndaBackgroundAlpha;
    public final Function1 updateBackgroundAlpha;
    public final Function4 updateBackgroundMargins;

    /**
     * Arguments come in the order margins callback, alpha callback, color, alpha, minimum height,
     * and component1 to component5 return them in that order.
     */
    public RichMediaParam(Function4 function4, Function1 function1, int i, float f, int i2) {
        Intrinsics.checkNotNullParameter(function4, "updateBackgroundMargins");
        Intrinsics.checkNotNullParameter(function1, "updateBackgroundAlpha");
        this.updateBackgroundMargins = function4;
        this.updateBackgroundAlpha = function1;
        this.ndaBackgroundColor = i;
        this.ndaBackgroundAlpha = f;
        this.minHeightInBottomAlign = i2;
    }

    /**
     * Mask bits 1, 2, 4, 8 and 16 pick, in constructor order, which arguments are taken from the
     * receiver. For example, mask 24 keeps the given callbacks and color but copies the alpha and
     * minHeightInBottomAlign.
     */
    public static RichMediaParam copy$default(RichMediaParam richMediaParam, Function4 function4, Function1 function1, int i, float f, int i2, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            function4 = richMediaParam.updateBackgroundMargins;
        }
        if ((i3 & 2) != 0) {
            function1 = richMediaParam.updateBackgroundAlpha;
        }
        Function1 function12 = function1;
        if ((i3 & 4) != 0) {
            i = richMediaParam.ndaBackgroundColor;
        }
        int i4 = i;
        if ((i3 & 8) != 0) {
            f = richMediaParam.ndaBackgroundAlpha;
        }
        float f2 = f;
        if ((i3 & 16) != 0) {
            i2 = richMediaParam.minHeightInBottomAlign;
        }
        return richMediaParam.copy(function4, function12, i4, f2, i2);
    }

    public final Function4 component1() {
        return this.updateBackgroundMargins;
    }

    public final Function1 component2() {
        return this.updateBackgroundAlpha;
    }

    public final int component3() {
        return this.ndaBackgroundColor;
    }

    public final float component4() {
        return this.ndaBackgroundAlpha;
    }

    public final int component5() {
        return this.minHeightInBottomAlign;
    }

    public final RichMediaParam copy(Function4 function4, Function1 function1, int i, float f, int i2) {
        Intrinsics.checkNotNullParameter(function4, "updateBackgroundMargins");
        Intrinsics.checkNotNullParameter(function1, "updateBackgroundAlpha");
        return new RichMediaParam(function4, function1, i, f, i2);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RichMediaParam)) {
            return false;
        }
        RichMediaParam richMediaParam = (RichMediaParam) other;
        // Alpha is compared as a boxed Float with equals, so NaN matches NaN and 0.0f does not
        // match -0.0f. The int fields use plain ==.
        if (!Intrinsics.areEqual(this.updateBackgroundMargins, richMediaParam.updateBackgroundMargins) || !Intrinsics.areEqual(this.updateBackgroundAlpha, richMediaParam.updateBackgroundAlpha) || this.ndaBackgroundColor != richMediaParam.ndaBackgroundColor || !Intrinsics.areEqual((Object) Float.valueOf(this.ndaBackgroundAlpha), (Object) Float.valueOf(richMediaParam.ndaBackgroundAlpha)) || this.minHeightInBottomAlign != richMediaParam.minHeightInBottomAlign) {
            return false;
        }
        return true;
    }

    public final int getMinHeightInBottomAlign() {
        return this.minHeightInBottomAlign;
    }

    public final float getNdaBackgroundAlpha() {
        return this.ndaBackgroundAlpha;
    }

    public final int getNdaBackgroundColor() {
        return this.ndaBackgroundColor;
    }

    public final Function1 getUpdateBackgroundAlpha() {
        return this.updateBackgroundAlpha;
    }

    public final Function4 getUpdateBackgroundMargins() {
        return this.updateBackgroundMargins;
    }

    public int hashCode() {
        // Uses the same 31-multiplier chain, starting from the margins callback. Float.hashCode
        // works on the float's bit pattern, which agrees with the boxed comparison in equals.
        return Integer.hashCode(this.minHeightInBottomAlign) + (Float.hashCode(this.ndaBackgroundAlpha) + (Integer.hashCode(this.ndaBackgroundColor) + (this.updateBackgroundAlpha.hashCode() + (this.updateBackgroundMargins.hashCode() * 31)) * 31) * 31) * 31;
    }

    /**
     * The callbacks print through their own toString, so that part of the text depends on the
     * callback objects.
     */
    public String toString() {
        StringBuilder sbU = new StringBuilder("RichMediaParam(updateBackgroundMargins=");
        sbU.append(this.updateBackgroundMargins);
        sbU.append(", updateBackgroundAlpha=");
        sbU.append(this.updateBackgroundAlpha);
        sbU.append(", ndaBackgroundColor=");
        sbU.append(this.ndaBackgroundColor);
        sbU.append(", ndaBackgroundAlpha=");
        sbU.append(this.ndaBackgroundAlpha);
        sbU.append(", minHeightInBottomAlign=");
        return sbU.append(this.minHeightInBottomAlign).append(')').toString();
    }
}
