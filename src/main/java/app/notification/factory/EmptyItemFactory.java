/*
 * Makes the floating view for this notification type. It ignores both the context and the
 * parameters and returns a new FirstScanFloating on every call.
 */
package app.notification.factory;

import android.content.Context;

import app.event.ParamMap;
import app.floating2.FloatingItemFactory;

import floating.FloatingView;

import ui.floating.FirstScanFloating;

public class EmptyItemFactory implements FloatingItemFactory {
    @Override
    public FloatingView get(
            Context context,
            ParamMap paramMap) {
        return new FirstScanFloating();
    }
}
