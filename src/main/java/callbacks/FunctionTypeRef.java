package callbacks;

import com.dorvira.alyac.event.Event;

import app.event.EventType;
import applocker.AppLockerManageFragment;
import intents.ActionType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * More-menu listener of the app locker manage page (kind 22): gets the chosen label. The setting
 * entry opens the app locker setting page, the password entry the change-password page.
 */
public final class FunctionTypeRef implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public FunctionTypeRef(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object chosen) {
        AppLockerManageFragment fragment = (AppLockerManageFragment) this.target;
        if (fragment.getActivity() == null) {
            return Unit.INSTANCE;
        }
        String label = (String) chosen;
        if (label.equals(fragment.getActivity().getString(AppLockerManageFragment.AppLockerMenuType.MoveSetting.getMenuRes()))) {
            ActionType.ShowAppLockerSettingGroupPage.getItem().startAction(new Event(EventType.OnBtnClicked));
        } else if (label.equals(fragment.getActivity().getString(AppLockerManageFragment.AppLockerMenuType.ChangePassword.getMenuRes()))) {
            ActionType.ShowAppLockerChangePwPage.getItem().startAction(new Event(EventType.OnBtnClicked));
        }
        return Unit.INSTANCE;
    }
}
