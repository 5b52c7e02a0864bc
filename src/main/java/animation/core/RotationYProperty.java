package animation.core;

import android.view.View;

import com.nineoldandroids.view.animation.AnimatorProxy;

import property.FloatProperty;

/**
 * Animates a view's rotation about the Y axis through AnimatorProxy. The Object overloads
 * cast, so non-View targets throw.
 */
public final class RotationYProperty extends FloatProperty {
    public Float get(View object) {
        return Float.valueOf(AnimatorProxy.wrap(object).getRotationY());
    }

    public void setValue(View object, float value) {
        AnimatorProxy.wrap(object).setRotationY(value);
    }

    public RotationYProperty(String str) {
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
