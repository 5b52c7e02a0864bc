package animation.core;

import android.view.View;

import com.nineoldandroids.view.animation.AnimatorProxy;

import property.FloatProperty;

/**
 * Animates a view's rotation about the X axis through AnimatorProxy. The Object overloads
 * cast, so non-View targets throw.
 */
public final class RotationXProperty extends FloatProperty {
    public Float get(View object) {
        return Float.valueOf(AnimatorProxy.wrap(object).getRotationX());
    }

    public void setValue(View object, float value) {
        AnimatorProxy.wrap(object).setRotationX(value);
    }

    public RotationXProperty(String str) {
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
