// Stand-in for AppLovin SDK internal callbacks of the SDK version the code was written against (not served; the served u4 differs).
package com.applovin.impl;

public final class u4_2 {
    private u4_2() {
    }

    public interface a_2 {
        void a(boolean success, Object result, Object error);
    }

    public interface b_2 {
        void a(boolean success, Object result, Object error);
    }

    /** Runs the follow-up task once the call has finished. */
    public static void b(Runnable runnable, boolean success, Object result, Object error) {
        runnable.run();
    }

    /** Hands the outcome on to the waiting callback. */
    public static void c(a_2 callback, boolean success, Object result, Object error) {
        callback.a(success, result, error);
    }
}
