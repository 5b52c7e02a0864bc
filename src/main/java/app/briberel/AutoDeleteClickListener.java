/*
 * Click listener that saves the chosen auto-delete period, in days, into one of two preference
 * stores picked by kind.
 */
package app.briberel;

import android.view.View;

import app.prefs.BribeRelPref;
import app.prefs.QuaneViaPref;

import gallavio.AutoDeletePeriod;

public final class AutoDeleteClickListener implements View.OnClickListener {
    public final int kind;
    public final AutoDeletePeriod setting;

    public AutoDeleteClickListener(AutoDeletePeriod autoDeletePeriod, int i) {
        this.kind = i;
        this.setting = autoDeletePeriod;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 writes BribeRelPref; every other kind writes QuaneViaPref, so any unexpected kind
        // falls through to the latter.
        switch (this.kind) {
            case 0:
                BribeRelPref.INSTANCE.setAutoDeleteDays(this.setting.getDays());
                break;
            default:
                QuaneViaPref.INSTANCE.setAutoDeleteDays(this.setting.getDays());
                break;
        }
    }
}
