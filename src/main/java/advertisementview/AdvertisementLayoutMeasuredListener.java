package advertisementview;

import com.dorvira.alyac.user_interface.advertisement.view.AdvertisementLayout;

import app.util4.ChildMeasureCallback;

/**
 * Draws the layout's background once it has been measured.
 */
public final class AdvertisementLayoutMeasuredListener implements ChildMeasureCallback {
    private final AdvertisementLayout layout;

    public AdvertisementLayoutMeasuredListener(AdvertisementLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAfterMeasured() {
        layout.drawBackground();
    }
}
