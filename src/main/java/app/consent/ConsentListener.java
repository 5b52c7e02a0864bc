package app.consent;

import android.widget.CompoundButton;

/**
 * Told when a button of a radio or check group changes its checked state.
 */
public interface ConsentListener {
    void onChecked(CompoundButton button, boolean checked);
}
