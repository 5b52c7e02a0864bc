/*
 * Lazily supplies one value from the builder's context, chosen by kind: kind 0 builds through
 * v6.c_2, and any other kind calls v.INSTANCE.get.
 */
package app.imageload;

import c7.v;

public final class LazyProvider implements kotlin.jvm.functions.Function0 {

    public final AdPrefs builder;
    public final int kind;

    public LazyProvider(AdPrefs adPrefs, int i) {
        this.kind = i;
        this.builder = adPrefs;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new v6.c_2(this.builder.context).build();
            default:
                return v.INSTANCE.get(this.builder.context);
        }
    }
}
