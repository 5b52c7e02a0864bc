package applockmenu;

import com.dorvira.alyac.event.Event;

import com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.binder.BaseAppLockerUiBinder;

import app.event.EventType;
import app.locker2.LockerBasePage;
import intents.ActionType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * More menu of the locker screen: "go to the locker" switches to the lock step and then opens the
 * locker's manage page; "forgot password" opens the reset-question page.
 */
public final class MoreClickListener implements Function1<Object, Unit> {
    public final BaseAppLockerUiBinder binder;
    public final int kind;

    public MoreClickListener(BaseAppLockerUiBinder binder, int kind) {
        this.binder = binder;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object chosen) {
        String label = (String) chosen;
        if (label.equals(BaseAppLockerUiBinder.activity.getString(LockerBasePage.MoreMenuItem.Move.getMenuRes()))) {
            binder.changeTypeAndAction(LockerBasePage.BinderType.LOCK, ActionType.ShowAppLockerManagePage);
        } else if (label.equals(BaseAppLockerUiBinder.activity.getString(LockerBasePage.MoreMenuItem.ForgotPassword.getMenuRes()))) {
            ActionType.ShowAppLockerResetQuestionPage.getItem().startAction(new Event(EventType.OnBtnClicked));
        }
        return Unit.INSTANCE;
    }
}
