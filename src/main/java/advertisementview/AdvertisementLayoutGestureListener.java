package advertisementview;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.advertisement.view.AdvertisementLayout;

import app.actions.SuggestionItem;
import app.event.EventType;

/**
 * A tap on the layout runs its item click action, when one is set; the layout then takes the
 * touch from its children.
 */
public final class AdvertisementLayoutGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final AdvertisementLayout layout;

    public AdvertisementLayoutGestureListener(AdvertisementLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        SuggestionItem action = layout.itemClickAction;
        if (action == null) {
            return false;
        }
        action.startAction(new Event(EventType.OnBtnClicked));
        return true;
    }
}
