/*
 * Writes a fixed value into a named field of a target object by reflection, as a ClassTraversal
 * step run on whichever class is passed in.
 */
package app.common.util;

import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FieldSetter implements ClassTraversal {
    public final String fieldName;
    public final Object target;

    public final Object fieldValue;

    @Override
    @Nullable
    public final Void run(@NotNull Class<?> traversalClazz) throws IllegalAccessException, NoSuchFieldException {
        Intrinsics.checkNotNullParameter(traversalClazz, "traversalClazz");
        // getDeclaredField searches only this class, not its superclasses, and throws
        // NoSuchFieldException when the name is absent; setAccessible then allows writing a
        // private field.
        Field it = traversalClazz.getDeclaredField(this.fieldName);
        it.setAccessible(true);
        it.set(this.target, this.fieldValue);
        return null;
    }


    public FieldSetter(String fieldName, Object obj, Object fieldValue) {
        this.fieldName = fieldName;
        this.target = obj;
        this.fieldValue = fieldValue;
    }
}
