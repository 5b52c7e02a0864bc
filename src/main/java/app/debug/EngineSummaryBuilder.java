/*
 * Function5 that appends one engine block to text held in a shared Ref. Repeated calls with
 * different labels build one multi-line summary.
 */
package app.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import text.StringFormatter;

public final class EngineSummaryBuilder implements Function5 {
    public final Ref.ObjectRef textRef;

    public EngineSummaryBuilder(Ref.ObjectRef objectRef) {
        this.textRef = objectRef;
    }

    @Override // kotlin.jvm.functions.Function5
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        String str = (String) obj;
        int intValue = (Integer) obj2;
        int intValue2 = (Integer) obj3;
        int intValue3 = (Integer) obj4;
        int intValue4 = (Integer) obj5;
        // The label must be non-null. The four Integer arguments are unboxed above, so a null one
        // throws.
        Intrinsics.checkNotNullParameter(str, "label");
        // The block is a newline, the label, a line with the first count, then the next two counts
        // and the last count through StringFormatter helpers. The helpers' final string replaces
        // the Ref's element.
        Object t = this.textRef.element;
        StringBuilder sb = new StringBuilder();
        sb.append(t);
        sb.append("\n");
        sb.append(str);
        sb.append("\n엔진: ");
        sb.append(intValue);
        StringFormatter.appendLabeledInts(intValue2, intValue3, " 엔진 권한: ", " 동일한 권한: ", sb);
        this.textRef.element = StringFormatter.appendLabeledIntToString(sb, " 유사도: ", intValue4);
        return Unit.INSTANCE;
    }
}
