/*
 * Callback contract invoked with a Context when something is cancelled.
 */
package intents;

import android.content.Context;

public interface CancelListener {
    void onCancel(Context context);
}
