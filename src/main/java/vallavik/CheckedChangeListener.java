/*
 * Forwards every checked change in a RadioGroup to the prepare fragment, which restyles its period
 * buttons. Neither the group nor the new checked id is read, so the fragment must work out the
 * current selection itself.
 */
package vallavik;

import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final VallaVikPrepareFragment host;

    public CheckedChangeListener(VallaVikPrepareFragment vallaVikPrepareFragment) {
        this.host = vallaVikPrepareFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        VallaVikPrepareFragment.Companion companion = VallaVikPrepareFragment.Companion;
        Intrinsics.checkNotNullParameter(group, "<unused var>");
        this.host.updatePeriodButtonStyles();
    }
}
