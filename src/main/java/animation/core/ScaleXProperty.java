package animation.core;

import android.view.View;

import animation.view.ViewPropertyWrapper;

import property.FloatProperty;

/**
 * Animates a view's horizontal scale through ViewPropertyWrapper. The Object overloads cast, so a
 * non-View target throws ClassCastException.
 */
public final class ScaleXProperty extends FloatProperty {
    public Float get(View object) {
        return Float.valueOf(ViewPropertyWrapper.wrap(object).getScaleX());
    }

    public void setValue(View object, float value) {
        ViewPropertyWrapper.wrap(object).setScaleX(value);
    }

    public ScaleXProperty(String str) {
        super(str);
    }

    @Override
    public void setValue(Object object, float f) {
        setValue((View) object, f);
    }

    @Override
    public Object get(Object object) {
        return get((View) object);
    }
}
