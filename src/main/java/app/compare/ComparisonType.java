/*
 * Lists the comparison orderings offered, each tied to a label string resource. The companion maps
 * a displayed label back to its position by resolving every label in the given context and
 * comparing the text, so the lookup follows the current locale.
 */
package app.compare;

import android.content.Context;

import com.dorvira.alyac.R;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum ComparisonType {
    LAST_CREATED(R.string.image_comparison_type_last_made_date),
    OLD_CREATED(R.string.image_comparison_type_old_made_date),
    HIGH_SIZE(R.string.image_comparison_type_size_high),
    HIGH_COUNT(R.string.image_comparison_type_count_high);

    @NotNull
    public static final ComparisonTypeCompanion Companion = new ComparisonTypeCompanion(null);

    @NotNull
    public static final EnumEntries getEntries() {
        return ENTRIES;
    }

    /**
     * String resource id of the label shown for this type; findIndexByString compares against its
     * resolved text.
     */
    private final int textRes;

    @NotNull
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public final int getTextRes() {
        return this.textRes;
    }

    public static final class ComparisonTypeCompanion {
        private ComparisonTypeCompanion() {
        }

        public ComparisonTypeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Returns the index of the type whose label equals the given text, or 0 when none matches.
        public final int findIndexByString(@Nullable Context context, @Nullable String typeString) {
            // A null context also returns 0, since no label can be resolved without it.
            if (context == null) {
                return 0;
            }
            ComparisonType[] types = ComparisonType.values();
            Collection indices = new ArrayList(types.length);
            int nextIndex = 0;
            for (ComparisonType item : types) {
                ComparisonType it = item;
                int index = nextIndex;
                nextIndex++;
                String string = context.getString(it.getTextRes());
                // areEqual accepts a null typeString, which matches no label and so yields 0. For
                // example, text equal to the HIGH_SIZE label returns 2 on the third pass.
                if (Intrinsics.areEqual(string, typeString)) {
                    return index;
                }
                Object boxedIndex = Integer.valueOf(index);
                indices.add(boxedIndex);
            }
            return 0;
        }
    }

    ComparisonType(int textRes) {
        this.textRes = textRes;
    }
}
