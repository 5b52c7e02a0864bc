/*
 * Describes a menu. Its items, menu resource id and tab style must be given, while the colour
 * defaults to black and the event parameters default to null.
 */
package app.home;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import java.util.List;

import app.actions.SuggestionItem;
import app.event.ParamMap;

public interface MenuConfig {

    @ColorRes
    default int getColor() {
        return android.R.color.black;
    }

    /**
     * A null return, not an empty list, stands for no parameters, so callers must check for null.
     */
    @Nullable
    default List<ParamMap> getEventParams() {
        return null;
    }

    List<SuggestionItem> getMenuItems();

    int getMenuResourceId();

    TabStyle getResType();
}
