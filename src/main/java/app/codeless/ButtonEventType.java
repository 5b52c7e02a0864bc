package app.codeless;

import android.app.Activity;

import com.facebook.appevents.codeless.ViewIndexer;

/**
 * Periodic indexing of the activity's views for codeless event setup, done by the Facebook SDK's
 * ViewIndexer.
 */
public final class ButtonEventType {
    private final ViewIndexer indexer;

    public ButtonEventType(Activity activity) {
        this.indexer = new ViewIndexer(activity);
    }

    public void schedule() {
        indexer.schedule();
    }

    public void unschedule() {
        indexer.unschedule();
    }
}
