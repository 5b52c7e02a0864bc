/*
 * Builds the view shown while progress is running.
 */
package issue;

import android.content.Context;
import android.view.View;

public interface ProgressingLayoutProvider {

    View getProgressingLayout(Context context);

}
