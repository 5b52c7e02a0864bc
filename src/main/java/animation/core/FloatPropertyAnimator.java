/*
 * Animates a single float, keeping the current value unboxed and writing it to a target.
 * calculateValue asks the FloatEvaluator for the value at a fraction. applyToTarget then writes
 * that value through a FloatProperty, a generic Property or a reflective setter, in that order of
 * preference. Constructors take either a Property or a property name, plus either raw float values
 * or an evaluator.
 */
package animation.core;

import java.lang.reflect.InvocationTargetException;

import property.FloatProperty;
import property.Property;

public class FloatPropertyAnimator extends PropertyValuesAnimator {
    public float currentValue;
    public FloatProperty floatProperty;
    /**
     * setFloatValues and clone re-read this from valueEvaluator, so the two fields keep pointing
     * at the same evaluator.
     */
    public FloatEvaluator evaluator;

    public FloatPropertyAnimator(Property property, FloatEvaluator evaluator) {
        super(property);
        valueType = float.class;
        valueEvaluator = evaluator;
        this.evaluator = evaluator;
        if (property instanceof FloatProperty) {
            floatProperty = (FloatProperty) this.property;
        }
    }

    @Override
    public final void calculateValue(float fraction) {
        currentValue = evaluator.getFloatValue(fraction);
    }

    @Override
    public final Object getAnimatedValue() {
        return Float.valueOf(currentValue);
    }

    @Override
    public final void setValueType(Class type) {
        // A Property-based animator keeps its float type; only name-based ones let the superclass
        // change it.
        if (property == null) {
            super.setValueType(type);
        }
    }

    public FloatPropertyAnimator(Property property, float... floatValues) {
        super(property);
        setFloatValues(floatValues);
        if (property instanceof FloatProperty) {
            floatProperty = (FloatProperty) this.property;
        }
    }

    public FloatPropertyAnimator(String propertyName, float... floatValues) {
        super(propertyName);
        setFloatValues(floatValues);
    }

    public FloatPropertyAnimator(String propertyName, FloatEvaluator evaluator) {
        super(propertyName);
        valueType = float.class;
        valueEvaluator = evaluator;
        this.evaluator = evaluator;
    }

    @Override
    public void setFloatValues(float... floatValues) {
        super.setFloatValues(floatValues);
        this.evaluator = (FloatEvaluator) valueEvaluator;
    }

    @Override
    public final void applyToTarget(Object target) {
        // args aliases values, and the setter path overwrites its first slot on each write, so
        // values needs at least one element.
        Object[] args = this.values;
        FloatProperty cachedFloatProperty = floatProperty;
        // With no FloatProperty, Property or setter present, the value is not written at all.
        if (cachedFloatProperty != null) {
            cachedFloatProperty.setValue(target, currentValue);
            return;
        }
        Property cachedProperty = property;
        if (cachedProperty != null) {
            cachedProperty.set(target, Float.valueOf(currentValue));
        } else if (setter != null) {
            try {
                args[0] = Float.valueOf(currentValue);
                setter.invoke(target, args);
            } catch (InvocationTargetException e) {
                e.toString();
            } catch (IllegalAccessException e) {
                e.toString();
            }
        }
    }

    @Override
    public FloatPropertyAnimator clone() {
        FloatPropertyAnimator floatPropertyAnimator = (FloatPropertyAnimator) super.clone();
        floatPropertyAnimator.evaluator = (FloatEvaluator) floatPropertyAnimator.valueEvaluator;
        return floatPropertyAnimator;
    }
}
