/*
 * Base class for image targets that show a drawable on a view and keep any animated drawable in
 * step with a lifecycle. The load callbacks onStart(Drawable), onSuccess and onError all go
 * through replaceDrawable, while the lifecycle onStart and onStop set isStarted. Both paths end in
 * updateAnimationState, which starts or stops the current drawable if it is Animatable. Subclasses
 * supply getDrawable, setDrawable and getView.
 */
package drawable.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import image.Target;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class DrawableTarget implements DrawableView, Target, DefaultLifecycleObserver {
    /**
     * True between onStart(LifecycleOwner) and onStop and false before any start, so a drawable
     * set early stays stopped until the owner starts.
     */
    public boolean isStarted;

    public final void updateAnimationState() {
        Drawable drawable = getDrawable();
        Animatable animatable = drawable instanceof Animatable ? (Animatable) drawable : null;
        if (animatable == null) {
            return;
        }
        if (isStarted) {
            animatable.start();
        } else {
            animatable.stop();
        }
    }

    /**
     * The old drawable is stopped before the swap so that it does not keep animating after leaving
     * the view; the new one is then started or stopped to match isStarted. A null drawable leaves
     * nothing to animate.
     */
    public final void replaceDrawable(Drawable drawable) {
        Drawable currentDrawable = this.getDrawable();
        Animatable animatable = currentDrawable instanceof Animatable ? (Animatable) currentDrawable : null;
        if (animatable != null) {
            animatable.stop();
        }

        this.setDrawable(drawable);
        this.updateAnimationState();
    }

    @Override
    public void onError(@Nullable Drawable drawable) {
        this.replaceDrawable(drawable);
    }

    /**
     * This load-callback overload differs from the lifecycle onStart below only in its parameter
     * type.
     */
    @Override
    public void onStart(@Nullable Drawable drawable) {
        this.replaceDrawable(drawable);
    }

    @Override
    public void onStop(@NotNull LifecycleOwner owner) {
        this.isStarted = false;
        this.updateAnimationState();
    }

    @Override
    public void onSuccess(@NotNull Drawable drawable) {
        this.replaceDrawable(drawable);
    }

    @Override
    public void onStart(@NotNull LifecycleOwner owner) {
        this.isStarted = true;
        this.updateAnimationState();
    }

    @Override
    @Nullable
    public abstract Drawable getDrawable();

    @Override
    @NotNull
    public abstract View getView();

    public abstract void setDrawable(@Nullable Drawable drawable);
}
