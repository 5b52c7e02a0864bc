package kk0;

import java.util.concurrent.ThreadFactory;

public final class d_2 extends r_2 {

    /**
     * Only passes the factory to the r_2 constructor.
     */
    public d_2(ThreadFactory factory) {
        super(factory);
    }
}
