package kk0;

public final class d0 implements xj0.o {

    public final rj0.n0.a_2 a;

    public d0(rj0.n0.a_2 upstream) {
        this.a = upstream;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return apply((e0_2.c_2) value);
    }

    public rj0.c_2 apply(e0_2.c_2 source) {
        // Each call wraps this instance and source in a new c0.
        return new c0(this, source);
    }
}
