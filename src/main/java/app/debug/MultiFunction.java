/*
 * Two-argument function whose behaviour is chosen by kind. Kinds 0 and 1 build save-result
 * messages from a count and a path, 4 and 5 test for a space character, 6 and 7 pick a character
 * at an index, 9 calls VallaVikManager.ignoreProgress, and 10 and every other kind pair the
 * arguments. Arguments of the wrong type for the kind throw ClassCastException.
 */
package app.debug;

import android.os.Bundle;

import app.privacy2.VallaVikManager;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;


public final class MultiFunction implements Function2 {
    public final int kind;

    public MultiFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                int i = ((Integer) p1).intValue();
                String path = (String) p2;
                VallaVikTestFragment.Companion companion = VallaVikTestFragment.Companion;
                Intrinsics.checkNotNullParameter(path, "path");
                // With count 3 and path p, this gives the prefix followed by "3장 저장 (p)".
                return "복수 케이스 샘플 " + i + "장 저장 (" + path + ")";
            case 1:
                int i2 = ((Integer) p1).intValue();
                String path2 = (String) p2;
                VallaVikTestFragment.Companion companion2 = VallaVikTestFragment.Companion;
                Intrinsics.checkNotNullParameter(path2, "path");
                return "성공 샘플 " + i2 + "장 저장 (" + path2 + ")\n키워드: 토마토";
            case 4:
                return Boolean.valueOf(((Character) p1).charValue() == ' ');
            case 5:
                return Boolean.valueOf(((Character) p1).charValue() == ' ');
            case 6:
                // Here the text is the first argument and the index the second; an index outside
                // the text throws StringIndexOutOfBoundsException.
                int charIndex = ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter((CharSequence) p1, "s");
                return Character.valueOf(((CharSequence) p1).charAt(charIndex));
            case 7:
                int i3 = ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter((kotlin.text.MatchResult) p1, "m");
                // The index counts within the matched text only, not within the whole input.
                return Character.valueOf(((kotlin.text.MatchResult) p1).getValue().charAt(i3));
            case 9:
                VallaVikManager.ignoreProgress((Integer) p1, (String) p2);
                return kotlin.Unit.INSTANCE;
            case 10:
                return TuplesKt.to(p1, p2);
            // Kinds 2, 3, 8 and any value above 10 end here and return the same Pair as kind 10.
            default:
                return TuplesKt.to(p1, p2);
        }
    }
}
