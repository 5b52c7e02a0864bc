/*
 * Combines two one-argument functions into one: invoke passes the same argument to first and then
 * to second, and returns Unit. The type chosen at construction only selects which null check or
 * cast runs before the calls. For types 1 and 2 the argument must be a FactoryConfig.
 */
package app.function;

import androidx.compose.runtime.snapshots.SnapshotKt;

import app.factory.FactoryConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Applies the first function, then the second, to the same argument
public final class ChainedFunction implements Function1 {
    public final int type;
    public final Function1 first;
    public final Function1 second;

    @Override
    public final Object invoke(Object p0) {
        Function1 s = this.second;
        Function1 f = this.first;
        switch (this.type) {
            // Only this case tolerates a null first function, in which case just the second one
            // runs.
            case 0: {
                Intrinsics.checkNotNullParameter(p0, "<this>");
                if (f != null) {
                    f.invoke(p0);
                }
                // Second runs after first, so it sees any change first made to the argument.
                s.invoke(p0);
                return Unit.INSTANCE;
            }

            case 1: {
                // An argument that is not a FactoryConfig fails here with a ClassCastException
                // before either function runs.
                FactoryConfig r = (FactoryConfig) p0;
                Intrinsics.checkNotNullParameter(r, "<this>");
                f.invoke(r);
                s.invoke(r);
                return Unit.INSTANCE;
            }

            case 2: {
                FactoryConfig r = (FactoryConfig) p0;
                Intrinsics.checkNotNullParameter(r, "$this$create");
                f.invoke(r);
                s.invoke(r);
                return Unit.INSTANCE;
            }

            case 3: {
                Object s1 = SnapshotKt.a;
                f.invoke(p0);
                s.invoke(p0);
                return Unit.INSTANCE;
            }

            case 4: {
                Object s1 = SnapshotKt.a;
                f.invoke(p0);
                s.invoke(p0);
                return Unit.INSTANCE;
            }

            // Any other type value runs both functions without checking the argument.
            default: {
                f.invoke(p0);
                s.invoke(p0);
                return Unit.INSTANCE;
            }
        }
    }

    public ChainedFunction(int type, Function1 first, Function1 second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
