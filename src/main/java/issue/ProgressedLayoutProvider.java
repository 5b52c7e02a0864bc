/*
 * Builds the view shown once progress has finished.
 */
package issue;

import android.content.Context;
import android.view.View;

public interface ProgressedLayoutProvider {

    View getProgressedLayout(Context context);
}
