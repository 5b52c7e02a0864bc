/*
 * Base class for concrete ad views. The constructor checks the holder's container, records the
 * placement id on it, then has the subclass set up and build the view that getView returns.
 * Teardown runs destroy, then detaches that view from the container.
 */
package advertisement;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import java.lang.ref.WeakReference;

public abstract class AbstractAdView implements AdView {

    public AdvertisementPlacementId placementId;
    public View adView;
    public ViewGroup container;

    /**
     * If the container or its context is missing, parentViewNotFound is sent and every field stays
     * null. If the container asks to hide, construction stops silently and getView also returns
     * null. Both abstract calls run before subclass field initializers, so subclasses must not
     * depend on those fields here.
     */
    public AbstractAdView(AdHolder holder, String apid, AdViewListener adViewListener) {
        if (holder.getContainer() == null || holder.getContainer().getInstance().getContext() == null) {
            adViewListener.parentViewNotFound(this);
            return;
        }

        if (holder.getContainer().isHideOnMdpi()) {
            return;
        }

        WeakReference<Context> contextRef = new WeakReference<>(holder.getContainer().getInstance().getContext());

        placementId = holder.getPlacementId();
        holder.getContainer().setAdvertisementPlacementId(placementId);
        container = holder.getContainer().getInstance();

        // initAdView runs before createView, so any setup done there is in place when the view is
        // built.
        initAdView(contextRef.get(), adViewListener);

        adView = createView(contextRef.get(), adViewListener);
    }

    @Override
    public View getView() {
        return adView;
    }

    @Override
    public AdvertisementPlacementId getPlacementId() {
        return placementId;
    }

    public abstract View createView(Context context, AdViewListener adViewListener);

    public abstract void initAdView(Context context, AdViewListener adViewListener);

    @CallSuper
    @Override
    public void onDestroy() {
        // releaseView needs the container to remove the view from its parent, so the container
        // reference is cleared only afterwards.
        destroy();
        releaseView();
        container = null;
    }

    @CallSuper
    @Override
    public void releaseView() {
        if (container != null && getView() != null) {
            container.removeView(getView());
            container.setBackgroundColor(Color.TRANSPARENT);
        }

        adView = null;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
    }
}
