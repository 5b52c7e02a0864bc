package animation.core;

import android.view.View;

import com.nineoldandroids.view.animation.AnimatorProxy;

import property.FloatProperty;

/**
 * Animates a view's horizontal scale through AnimatorProxy. The Object overloads cast, so a
 * non-View target throws ClassCastException.
 */
public final class ScaleXProperty extends FloatProperty {
    public Float get(View object) {
        return Float.valueOf(AnimatorProxy.wrap(object).getScaleX());
    }

    public void setValue(View object, float value) {
        AnimatorProxy.wrap(object).setScaleX(value);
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
