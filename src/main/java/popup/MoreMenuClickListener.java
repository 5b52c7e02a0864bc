package popup;

import com.dorvira.alyac.event.Event;

import com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.AppLockerManagePageFragment;

import app.event.EventType;
import app.settings.ActionRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * More menu of the app locker's manage page: opens the locker's settings or its password change.
 */
public final class MoreMenuClickListener implements Function1<Object, Unit> {
    public final AppLockerManagePageFragment fragment;
    public final int kind;

    public MoreMenuClickListener(AppLockerManagePageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object chosen) {
        if (fragment.getActivity() == null) return Unit.INSTANCE;
        String label = (String) chosen;
        if (label.equals(fragment.getString(AppLockerManagePageFragment.ManageMenu.MoveSetting.getMenuRes()))) {
            ActionRegistry.ShowAppLockerPreferencePageFormManagePage.getItem().startAction(new Event(EventType.OnBtnClicked));
        } else if (label.equals(fragment.getString(AppLockerManagePageFragment.ManageMenu.ChangePassword.getMenuRes()))) {
            ActionRegistry.ShowAppLockerChangePageFromManagePage.getItem().startAction(new Event(EventType.OnBtnClicked));
        }
        return Unit.INSTANCE;
    }
}
