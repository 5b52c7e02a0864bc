package app.adapters;

import java.util.List;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import event.bus.EventBuses;
import event.bus.EventTarget;

/**
 * Told by the image pager when the file of a page is missing; reports the list item at that
 * position to the page fragments, which drop it from their lists.
 */
public class ImageSlidingListener {
    private final List<?> mItems;

    public ImageSlidingListener(List<?> items) {
        mItems = items;
    }

    public void onImageMissing(int position) {
        if (mItems == null || position < 0 || position >= mItems.size()) {
            return;
        }
        ParamMap params = new ParamMap(ImageSlidingListener.class);
        params.put(ParamKey.ActionSubItem, mItems.get(position));
        EventBuses.postTo(EventType.NotExistFile, params, EventTarget.toPageFragments);
    }
}
