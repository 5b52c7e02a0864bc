/*
 * Defers a call that passes owner and text to y1: kind 0 runs y1.n, and any other kind runs y1.b.
 * Both values are fixed at construction.
 */
package app.callbacks2;

import com.applovin.impl.y1;

public final class StringTaskRunnable implements Runnable {
    public final int kind;
    public final y1 owner;
    public final String text;

    public StringTaskRunnable(y1 owner, String text, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                y1.n(owner, text);
                return;
            default:
                y1.b(owner, text);
                return;
        }
    }
}
