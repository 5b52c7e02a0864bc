// Stands in for an InMobi ad SDK internal supplier (the SDK's internals are not built here).
package com.inmobi.media;

public abstract class Ph {
    /** Produces the supplier's value; the flag is handed through from the caller. */
    public abstract Object a(boolean z);

    /** Static entry the decompiled lambdas call: runs the supplier's own a. */
    public static Object a(Ph ph, boolean z) {
        return ph.a(z);
    }
}
