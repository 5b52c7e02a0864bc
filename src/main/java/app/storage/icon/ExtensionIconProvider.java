/*
 * Maps a file name or path to a drawable resource id for its document type. get extracts the
 * extension and getIconResIdForExtension matches it against each DocumentType's extension list.
 * Any failure, and any extension that matches no list, ends with the generic icon, so get always
 * returns a valid resource id.
 */
package app.storage.icon;

import kotlin.collections.ArraysKt;

import android.content.Context;

import com.dorvira.alyac.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.provider.IconProvider;
import app.storage4.DocumentType;
import app.util4.FileUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ExtensionIconProvider implements IconProvider<String, Integer> {
    /**
     * Checks the lists in a fixed order and the first list containing the extension wins, so an
     * extension listed under two types takes the earlier one.
     */
    public final int getIconResIdForExtension(String fileExtension) {
        int iconResId;
        // Matching is exact equality against each entry, and a null extension matches no list.
        if (ArraysKt.contains(DocumentType.TXT.getTypes(), fileExtension)) {
            iconResId = R.drawable.ic_storage_detail_txt;
        } else if (ArraysKt.contains(DocumentType.DOC.getTypes(), fileExtension)) {
            iconResId = R.drawable.ic_storage_detail_doc;
        } else if (ArraysKt.contains(DocumentType.HWP.getTypes(), fileExtension)) {
            iconResId = R.drawable.ic_storage_detail_hwp;
        } else if (ArraysKt.contains(DocumentType.XLS.getTypes(), fileExtension)) {
            iconResId = R.drawable.ic_storage_detail_xls;
        } else if (ArraysKt.contains(DocumentType.PPT.getTypes(), fileExtension)) {
            iconResId = R.drawable.ic_storage_detail_ppt;
        } else if (ArraysKt.contains(DocumentType.PDF.getTypes(), fileExtension)) {
            iconResId = R.drawable.ic_storage_detail_pdf;
        } else if (ArraysKt.contains(DocumentType.HTML.getTypes(), fileExtension)) {
            iconResId = R.drawable.ic_storage_detail_html;
        } else if (ArraysKt.contains(DocumentType.ZIP.getTypes(), fileExtension)) {
            iconResId = R.drawable.ic_storage_detail_zip;
        } else {
            // Anything unmatched, including a null or empty extension, gets the generic icon.
            iconResId = R.drawable.ic_storage_detail_etc;
        }

        return iconResId;
    }

    @NotNull
    public Integer get(@NotNull Context context, @Nullable String text) {
        Intrinsics.checkNotNullParameter(context, "context");

        int iconResId;
        try {
            // Extraction or matching may throw on odd or null text, and the catch below then turns
            // any exception into the generic icon.
            String fileExtension = FileUtils.getFileExtensionByText(text);
            iconResId = this.getIconResIdForExtension(fileExtension);
        } catch (Exception e) {
            iconResId = R.drawable.ic_storage_detail_etc;
        }

        return iconResId;
    }
}
