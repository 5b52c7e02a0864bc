/*
 * Extends the platform horizontal scroll view so that each change of scroll position is passed on
 * to one optional ScrollListener, after the framework has handled it. The listener is set through
 * setScrollViewListener or the public field.
 */
package com.dorvira.alyac.user_interface.pages.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import app.progress.ScrollListener;

public class CustomHorizontalScrollView
        extends HorizontalScrollView {
    public ScrollListener scrollViewListener = null;
    public CustomHorizontalScrollView(final Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomHorizontalScrollView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Reads the field once into a local, so the null check and the call use the same listener
        // even if it is replaced meanwhile. With no listener the view still scrolls normally.
        ScrollListener listener = this.scrollViewListener;
        if (listener != null) {
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * Pass null to stop the callbacks.
     */
    public void setScrollViewListener(final ScrollListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
