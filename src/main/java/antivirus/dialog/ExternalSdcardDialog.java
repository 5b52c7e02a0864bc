/*
 * Reuses FailedItemListDialog to list items, then replaces the title the parent set with the
 * external SD card message; the parent still throws if neither list parameter is present.
 */
package antivirus.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import app.dialog.DialogInfo;

public class ExternalSdcardDialog extends FailedItemListDialog {
    public ExternalSdcardDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void bindInfo(DialogInfo info) {
        super.bindInfo(info);
        ((TypefaceTextView) bodyView.findViewById(R.id.text_view_title)).setText(R.string.dialog_kitkat_external_sdcard_content_1);
    }
}
