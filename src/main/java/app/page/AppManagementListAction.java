package app.page;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.event.EventType;
import app.management.AppManagementListFragment;
import app.management.task.InstalledAppManager;
import intents.ActionType;

/**
 * 어플 정리 앱 목록 페이지
 */
public class AppManagementListAction extends ShowPageAction {

    @Override
    public final Class getFragmentClass(){
        return AppManagementListFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowAppManagementListPage;
    }

    @Override
    public final void doStartAction(Event event) {
        // The update list is cleared after the page starts, and only for notification touches.
        // Button clicks leave it intact.
        super.doStartAction(event);
        //앱정리의 목록을 진입하는 경우
        //업데이트 된 앱들을 알림으로 보여주는 프로세스가 진입한 경우는 해당 업데이트된 패키지들을 변경처리한다.
        if(event.type == EventType.OnNotificationTouched) {
            InstalledAppManager.INSTANCE.clearUpdatePackageInstalledList();
        }
    }
}
