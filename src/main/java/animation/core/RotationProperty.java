package animation.core;

import android.view.View;

import com.nineoldandroids.view.animation.AnimatorProxy;

import property.FloatProperty;

/**
 * Animates a view's rotation through AnimatorProxy. The Object overloads cast, so a non-View
 * target throws ClassCastException.
 */
public final class RotationProperty extends FloatProperty {
    public Float get(View object) {
        return AnimatorProxy.wrap(object).getRotation();
    }

    public void setValue(View object, float value) {
        AnimatorProxy.wrap(object).setRotation(value);
    }

    public RotationProperty(String str) {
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
