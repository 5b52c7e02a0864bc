/*
 * Function6 that appends a summary block to text in a shared Ref, choosing the format by the type
 * fixed at construction. Type 0 formats one permission breakdown from five strings and a version
 * number, and any other type formats six install counts. Each call reads the current text, appends
 * to it and stores the result back, so calls accumulate.
 */
package app.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import text.StringFormatter;

public final class SummaryTextBuilder implements Function6 {
    public final int type;
    public final Ref.ObjectRef textRef;

    public SummaryTextBuilder(int i, Ref.ObjectRef objectRef) {
        this.type = i;
        this.textRef = objectRef;
    }

    @Override // kotlin.jvm.functions.Function6
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        switch (this.type) {
            case 0:
                String str = (String) obj;
                String str2 = (String) obj2;
                String str3 = (String) obj3;
                String str4 = (String) obj4;
                String str5 = (String) obj5;
                int intValue = (Integer) obj6;
                // Each of the five strings must be non-null or the check throws; the Integer is
                // unboxed above and throws on null.
                Intrinsics.checkNotNullParameter(str, "label");
                Intrinsics.checkNotNullParameter(str2, "normal");
                Intrinsics.checkNotNullParameter(str3, "dangers");
                Intrinsics.checkNotNullParameter(str4, "specials");
                Intrinsics.checkNotNullParameter(str5, "others");
                Ref.ObjectRef objectRef = this.textRef;
                Object t = objectRef.element;
                StringBuilder sb = new StringBuilder();
                sb.append(t);
                sb.append("\n");
                sb.append(str);
                sb.append("\n일반 권한 : ");
                sb.append(str2);
                StringFormatter.appendPairs(sb, "\n위험 권한 : ", str3, "\n특수 권한 : ", str4);
                // After a newline and the label come the normal, dangers and specials values (the
                // last two through appendPairs), then others, then the trailing integer.
                objectRef.element = sb.append("\n기타 권한: ").append(str5).append("\n분석 버젼 : ").append(intValue).toString();
                return Unit.INSTANCE;
            default:
                // All six Integer arguments are unboxed, so none of them may be null.
                int intValue2 = (Integer) obj;
                int intValue3 = (Integer) obj2;
                int intValue4 = (Integer) obj3;
                int intValue5 = (Integer) obj4;
                int intValue6 = (Integer) obj5;
                int intValue7 = (Integer) obj6;
                Ref.ObjectRef objectRef2 = this.textRef;
                Object t2 = objectRef2.element;
                StringBuilder sb2 = new StringBuilder();
                // Unlike type 0, no newline is added first, so the first label directly follows
                // the existing text. The last four counts go through StringFormatter helpers in
                // pairs, and the final helper's string is stored.
                sb2.append(t2);
                sb2.append("전체 설치: ");
                sb2.append(intValue2);
                sb2.append(" \n일반 앱: ");
                sb2.append(intValue3);
                StringFormatter.appendLabeledInts(intValue4, intValue5, " \n출처가 불 분명한: ", " \n화이트 리스트에 없는 앱: ", sb2);
                objectRef2.element = StringFormatter.appendLabeledIntsToString(intValue6, intValue7, " \n화이트 그룹에 없는 앱: ", " \n초기설치되지 않은: ", sb2);
                return Unit.INSTANCE;
        }
    }
}
