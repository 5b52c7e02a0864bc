package listeners;

import com.dorvira.alyac.event.Event;

import app.event.EventType;
import app.locker2.LockerBasePage;
import intents.ActionType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * More-menu listener of the locker pages (kind 27): gets the chosen label. "Move" switches the
 * page to LOCK with the app locker manage page as the next action; "ForgotPassword" opens the
 * reset question page. Other labels do nothing.
 */
public final class MenuClickHandler implements Function1<Object, Unit> {
    public final LockerBasePage page;
    public final int kind;

    public MenuClickHandler(LockerBasePage page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object chosen) {
        String label = (String) chosen;
        if (label.equals(LockerBasePage.hostActivity.getString(LockerBasePage.MoreMenuItem.Move.getMenuRes()))) {
            this.page.changeTypeAndAction(LockerBasePage.BinderType.LOCK, ActionType.ShowAppLockerManagePage);
        } else if (label.equals(LockerBasePage.hostActivity.getString(LockerBasePage.MoreMenuItem.ForgotPassword.getMenuRes()))) {
            ActionType.ShowAppLockerResetQuestionPage.getItem().startAction(new Event(EventType.OnBtnClicked));
        }
        return Unit.INSTANCE;
    }
}
