/*
 * Wraps one object so that a field can be read, or a public method called, by name. The factory
 * returns null for a null object.
 */
package app.storage2;

import java.lang.reflect.Field;

// Reads fields and calls methods on the wrapped object by name; failures yield null.
public class ReflectionHelper {

    public final Object target;

    public ReflectionHelper(Object obj) {
        this.target = obj;
    }

    /**
     * Returns null for a null object, so callers must check before using the helper.
     */
    public static ReflectionHelper getClassMoholdHelper(Object exoMediaDrmWrapper) {
        if (exoMediaDrmWrapper == null) {
            return null;
        }
        return new ReflectionHelper(exoMediaDrmWrapper);
    }

    public Object getField(String name) {
        Object obj = this.target;
        try {
            // getDeclaredField searches only the runtime class itself, so a field inherited from a
            // superclass yields null.
            Field declaredField = obj.getClass().getDeclaredField(name);
            declaredField.setAccessible(true);
            return declaredField.get(obj);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            return null;
        }
    }

    public Object getMethod(String methodName) {
        Object obj = this.target;
        try {
            // Only public methods, inherited ones included, are found. A null result can mean
            // either a failure or a method that returned null.
            return obj.getClass().getMethod(methodName, new Class[0]).invoke(obj, new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }

    public Object getMethod(String methodName, Class clazz, Object argument) {
        // Wraps the single type and value into one-element arrays for the general form.
        return getMethod(methodName, new Class[]{clazz}, new Object[]{argument});
    }

    public Object getMethod(String methodName, Class[] parameterTypes, Object[] arguments) {
        Object obj = this.target;
        try {
            return obj.getClass().getMethod(methodName, parameterTypes).invoke(obj, arguments);
        } catch (Exception e) {
            return null;
        }
    }
}
