/*
 * Provides the bitmap icon shown for solving an issue.
 */
package issue;

import android.graphics.drawable.BitmapDrawable;

public interface IssueIconProvider {

    BitmapDrawable getSolveIcon();
}
