/*
 * Base class for processors that wrap one GfpAdAdapter. attach records the processor listener and
 * registers this object as the adapter's log listener. Subclasses extend attach to issue the ad
 * request, and destroy destroys the wrapped adapter.
 */
package ads.mediation2;

import ad.adapter.GfpAdAdapter;
import ad.provider.AdEvent;
import ad.provider.AdapterStateListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

/**
 * @hide
 */
public abstract class BaseAdapterProcessor implements AdapterStateListener {

    @NonNull
    public final GfpAdAdapter adapter;
    /**
     * Null until attach runs, which is why subclasses check it before forwarding each callback.
     */
    public AdapterProcessorListener adapterProcessorListener;

    public BaseAdapterProcessor(@NonNull GfpAdAdapter adapter) {
        this.adapter = adapter;
    }

    @CallSuper
    public void attach(@NonNull AdapterProcessorListener adapterProcessorListener) {
        this.adapterProcessorListener = adapterProcessorListener;
        adapter.setAdapterLogListener(this);
    }

    public final String getAdapterName() {
        return adapter.getAdProviderName();
    }

    public final GfpAdAdapter getAdapter() {
        return adapter;
    }

    @CallSuper
    public void destroy() {
        adapter.destroy();
    }

    @Override
    public abstract void onChangedAdapterState(@NonNull AdEvent.BaseEvent event);
}
