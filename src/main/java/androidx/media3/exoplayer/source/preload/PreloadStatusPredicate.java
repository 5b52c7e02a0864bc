/*
 * Predicate over DefaultPreloadManager.Status values whose test is fixed by the constructor's
 * type: 0 delegates to SourcePreloadControl.b, and any other value delegates to
 * SourcePreloadControl.c.
 */
package androidx.media3.exoplayer.source.preload;

import m40.s1_2;

public final class PreloadStatusPredicate implements s1_2 {
    public final int type;

    public PreloadStatusPredicate(int type) {
        this.type = type;
    }

    @Override // m40.s1_2
    public final boolean apply(Object obj) {
        int i = this.type;
        // The cast comes before the switch, so every type needs a Status argument, and anything
        // else throws ClassCastException.
        DefaultPreloadManager.Status status = (DefaultPreloadManager.Status) obj;
        switch (i) {
            case 0:
                return DefaultPreloadManager.SourcePreloadControl.b(status);
            default:
                return DefaultPreloadManager.SourcePreloadControl.c(status);
        }
    }
}
