package kk0;

public final class c0 extends rj0.c_2 {

    public final d0 b;

    public final e0_2.c_2 a;

    public c0(d0 source, e0_2.c_2 subscriber) {
        this.b = source;
        this.a = subscriber;
    }

    @Override
    public final void subscribeActual(rj0.f_2 observer) {
        e0_2.c_2 parent = a;

        // The observer receives parent through onSubscribe before call runs.
        observer.onSubscribe(parent);

        parent.call(b.a, observer);
    }
}
