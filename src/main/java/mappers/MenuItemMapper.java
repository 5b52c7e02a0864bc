package mappers;

import java.util.function.Function;

import app.locker2.LockerBasePage;

/**
 * Maps a locker menu constant to its label, read from the locker's host activity. kind 2 takes a
 * LockerBasePage.MoreMenuItem and kind 3 a LockerBasePage.ResetMenuItem.
 */
public final class MenuItemMapper implements Function<Object, String> {
    public final int kind;

    public MenuItemMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(Object item) {
        switch (this.kind) {
            case 2:
                return LockerBasePage.hostActivity.getString(((LockerBasePage.MoreMenuItem) item).getMenuRes());
            default:
                return LockerBasePage.hostActivity.getString(((LockerBasePage.ResetMenuItem) item).getMenuRes());
        }
    }
}
