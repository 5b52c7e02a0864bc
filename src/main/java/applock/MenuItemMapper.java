package applock;


import com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.binder.BaseAppLockerUiBinder;


import app.locker2.LockerBasePage;

/**
 * Turns a locker menu entry into its text: kind 0 the app-lock more menu, kind 1 the lock step's
 * menu.
 */
public final class MenuItemMapper<T> implements java.util.function.Function<T, String> {
    public final int kind;

    public MenuItemMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(T item) {
        int menuRes = kind == 0
                ? ((LockerBasePage.MoreMenuItem) item).getMenuRes()
                : ((LockerBasePage.ResetMenuItem) item).getMenuRes();
        return BaseAppLockerUiBinder.activity.getString(menuRes);
    }
}
