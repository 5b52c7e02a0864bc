/*
 * Contract for a switchable feature: an availability check, the current state, and switching on or
 * off, each taking a Context.
 */
package prironix;

import android.content.Context;

public interface Toggle {
    boolean isAvailable(Context context);

    boolean isEnabled(Context context);

    void off(Context context);

    void on(Context context);
}
