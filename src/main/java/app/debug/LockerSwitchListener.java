/*
 * Forwards every checked-state change of the app locker switch to
 * AppLockerTestFragment.onLockerEnable.
 */
package app.debug;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

public final class LockerSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AppLockerTestFragment owner;

    public LockerSwitchListener(AppLockerTestFragment appLockerTestFragment) {
        this.owner = appLockerTestFragment;
    }

    @Override
    public final void onCheckedChanged(@NonNull CompoundButton compoundButton, boolean changed) {
        this.owner.onLockerEnable(changed);
    }
}
