/*
 * Lets the implementer be reset using a supplied Context.
 */
package safety.issue;

import android.content.Context;

public interface Resettable {
    void reset(Context c);
}
