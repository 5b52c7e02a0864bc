package kk0;

import java.util.concurrent.TimeUnit;

public final class b_2 extends rj0.n0.a_2 {

    public final d_2 d;

    public final yj0.f_2 a;
    public final uj0.b_2 b;

    public final yj0.f_2 c;

    public volatile boolean e;

    public b_2(d_2 eventLoop) {
        this.d = eventLoop;

        this.a = new yj0.f_2();
        this.b = new uj0.b_2();
        this.c = new yj0.f_2();

        // Grouping a and b under c lets a single dispose cancel every tracked task.
        this.c.add(a);
        this.c.add(b);
    }

    @Override
    public void dispose() {
        // After the flag is set, schedule calls return yj0.e_2.INSTANCE without scheduling
        // anything.
        if (!e) {
            e = true;
            c.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return e;
    }

    @Override
    public uj0.c_2 schedule(Runnable run) {
        if (e) {
            return yj0.e_2.INSTANCE;
        }

        // Immediate tasks are tracked in a.
        return d.scheduleActual(run, 0, TimeUnit.MILLISECONDS, a);
    }

    @Override
    public uj0.c_2 schedule(Runnable run, long delay, TimeUnit unit) {
        if (e) {
            return yj0.e_2.INSTANCE;
        }

        // Delayed tasks are tracked in b.
        return d.scheduleActual(run, delay, unit, b);
    }
}
