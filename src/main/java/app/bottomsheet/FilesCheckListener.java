/*
 * Passes check changes on the files checkbox to the owning sheet's onCheckClick, which enables or
 * disables the file-range group to match.
 */
package app.bottomsheet;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

public final class FilesCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AntivirusRangeBottomSheet owner;

    public FilesCheckListener(AntivirusRangeBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(@NonNull CompoundButton buttonView, boolean isChecked) {
        owner.onCheckClick(buttonView, isChecked);
    }
}
