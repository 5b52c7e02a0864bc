/*
 * Passes check changes on the apps checkbox to the owning sheet's onCheckClick, which re-checks
 * the box whenever it gets unchecked.
 */
package app.bottomsheet;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

public final class AppsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AntivirusRangeBottomSheet owner;

    public AppsCheckListener(AntivirusRangeBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(@NonNull CompoundButton buttonView, boolean isChecked) {
        owner.onCheckClick(buttonView, isChecked);
    }
}
