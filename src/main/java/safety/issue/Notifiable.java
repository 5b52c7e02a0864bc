/*
 * Reports, for a given Context, whether the implementer is notifiable.
 */
package safety.issue;

import android.content.Context;

public interface Notifiable {
    boolean isNotifiable(Context c);
}
