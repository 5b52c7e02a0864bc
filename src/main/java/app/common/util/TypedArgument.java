/*
 * Pairs a value with an explicitly chosen Class, so that argument types and values can travel
 * together and later be split into two parallel arrays. The companion Factory builds pairs with
 * from and splits them with getClasses and getValues; the static methods on TypedArgument only
 * forward to it. The stated class is kept even when the value is null or a subclass, so getClasses
 * reports that type, not the value's runtime class.
 */
package app.common.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TypedArgument {
    public final Class<Object> clazz;
    public final Object value;

    @NotNull
    public static final Factory Companion = new Factory(null);

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @NotNull
        public final <V> TypedArgument from(@NotNull Class<? extends V> clazz, V v) {
            Intrinsics.checkNotNullParameter(clazz, "clazz");
            // The raw cast drops the V bound so the pair fits the Class<Object> field; the
            // signature of from only ensures at compile time that the value belongs to clazz's
            // type.
            return new TypedArgument((Class)clazz, v);
        }

        @NotNull
        public final Class<?>[] getClasses(@NotNull TypedArgument... classParameters) {
            Intrinsics.checkNotNullParameter(classParameters, "classParameters");
            Class<?>[] classes = new Class<?>[classParameters.length];
            // With no arguments, lastIndex is -1 and an empty array is returned. Otherwise entry i
            // of the result comes from argument i, so the order matches the input.
            int lastIndex = classParameters.length - 1;
            if (lastIndex >= 0) {
                int i = 0;
                while (true) {
                    int i2 = i + 1;
                    classes[i] = classParameters[i].getClazz();
                    if (i2 > lastIndex) {
                        break;
                    }
                    i = i2;
                }
            }
            return classes;
        }

        @NotNull
        public final Object[] getValues(@NotNull TypedArgument... classParameters) {
            Intrinsics.checkNotNullParameter(classParameters, "classParameters");
            Object[] values = new Object[classParameters.length];
            // Same walk as getClasses, so getValues(a, b)[i] and getClasses(a, b)[i] describe the
            // same argument.
            int lastIndex = classParameters.length - 1;
            if (lastIndex >= 0) {
                int i = 0;
                while (true) {
                    int i2 = i + 1;
                    values[i] = classParameters[i].getValue();
                    if (i2 > lastIndex) {
                        break;
                    }
                    i = i2;
                }
            }
            return values;
        }
    }

    @NotNull
    public static final <V> TypedArgument from(@NotNull Class<? extends V> clazz, V value) {
        return Companion.from(clazz, value);
    }

    @NotNull
    public static final Class<?>[] getClasses(@NotNull TypedArgument... arguments) {
        return Companion.getClasses(arguments);
    }

    @NotNull
    public static final Object[] getValues(@NotNull TypedArgument... arguments) {
        return Companion.getValues(arguments);
    }

    @NotNull
    public final Class<Object> getClazz() {
        return this.clazz;
    }

    public final Object getValue() {
        return this.value;
    }

    public TypedArgument(@NotNull Class<Object> clazz, Object obj) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        this.clazz = clazz;
        this.value = obj;
    }
}
