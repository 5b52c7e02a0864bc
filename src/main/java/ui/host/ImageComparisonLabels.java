/*
 * Resolves default label texts for the image comparison screen from the stored context. The sort
 * name comes from the first ComparisonType's text resource, and the folder name from a fixed
 * string resource.
 */
package ui.host;

import android.content.Context;

import com.dorvira.alyac.R;

import org.jetbrains.annotations.NotNull;

import app.compare.ComparisonType;
import kotlin.jvm.internal.Intrinsics;

public final class ImageComparisonLabels {

    public final Context context;

    public ImageComparisonLabels(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @NotNull
    public final String initializeSortName() {
        // Depends on declaration order: whichever ComparisonType is declared first supplies the
        // default sort label.
        int sortCode = ComparisonType.values()[0].getTextRes();
        String string = context.getString(sortCode);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @NotNull
    public final String initializeFolderName() {
        String string = context.getString(R.string.image_comparison_folder_total);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
