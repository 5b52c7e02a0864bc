/*
 * Callback for scroll position changes reported by a CustomHorizontalScrollView.
 */
package app.progress;

import com.dorvira.alyac.user_interface.pages.progress.CustomHorizontalScrollView;

public interface ScrollListener
{
    void onScrollChanged(final CustomHorizontalScrollView p0, final int p1, final int p2, final int p3, final int p4);
}
