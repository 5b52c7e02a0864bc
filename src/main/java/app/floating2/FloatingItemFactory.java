/*
 * Builds an event's floating view from its parameters; callers treat null as failure.
 */
package app.floating2;

import android.content.Context;

import app.event.ParamMap;
import floating.FloatingView;

public interface FloatingItemFactory {
    FloatingView get(Context context, ParamMap paramMap);
}
