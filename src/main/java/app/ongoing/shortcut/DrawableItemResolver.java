/*
 * Resolves an icon for a menu item: the untyped get casts the item to ItemProvider and delegates
 * to a new MenuDrawableProvider on every call.
 */
package app.ongoing.shortcut;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.actions.ItemProvider;

import app.menu.icons.MenuDrawableProvider;

import provider.IconProvider;
public class DrawableItemResolver implements IconProvider {
    @Override
    public Object get(Context context, Object item) {
        return get(context, (ItemProvider) item);
    }

    public Drawable get(Context context, ItemProvider item) {
        return new MenuDrawableProvider().get(context, item);
    }

}
