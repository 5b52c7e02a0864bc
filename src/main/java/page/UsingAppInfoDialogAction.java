package page;

import android.app.Activity;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.user_interface.pages.sub_pages.memory_cleaning.ProcessCleanerCustomDialog;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.dialog.CustomDialogBuilder;
import app.dialog.DialogInfo;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import event.bus.PageFragmentType;

/**
 * Shows the action dialog of one running app (UsingProcessInfo, ItemPosition) and hands the
 * button chosen there back to the running-app page as UsingAppInfoClean, ...ToggleExclusion,
 * ...Delete or ...ForceStop, with the same app and position.
 */
public class UsingAppInfoDialogAction extends SuggestionItem {
    @Override
    public boolean isSpecialItem() {
        return true;
    }

    /**
     * The dialog is of the older dialog kind, which the dialog center does not build, so it is
     * shown here on the current activity.
     */
    @Override
    public void doStartAction(Event event) {
        Activity activity = MainApplication.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.DialogId, DialogType.MEMORY_CLEANER_USING_APP_INFO);
        params.put(ParamKey.UsingProcessInfo, event.params.get(ParamKey.UsingProcessInfo));
        params.put(ParamKey.ItemPosition, event.params.getInt(ParamKey.ItemPosition));
        DialogInfo info = new CustomDialogBuilder(DialogType.MEMORY_CLEANER_USING_APP_INFO)
                .setBodyResId(R.layout.custom_dialog_content_memory_cleaner_using_app_info)
                .setContentScrollAble(false)
                .setCancelable(true)
                .setEvent(new Event(EventType.RequestDialog, params))
                .build();
        ProcessCleanerCustomDialog dialog = new ProcessCleanerCustomDialog(activity);
        dialog.setOwnerActivity(activity);
        dialog.init(info);
        dialog.show();
    }

    @Override
    public void onEvent(Event event) {
        if (event.type != EventType.UsingProcessInfoResponseDialog || !event.params.containsKey(ParamKey.DialogEventType)) {
            return;
        }
        EventType type;
        switch ((ProcessCleanerCustomDialog.ButtonEventType) event.params.get(ParamKey.DialogEventType)) {
            case EVENT_TYPE_BUTTON_CLEAN:
                type = EventType.UsingAppInfoClean;
                break;
            case EVENT_TYPE_BUTTON_TOGGLE_EXCLUSION:
                type = EventType.UsingAppInfoToggleExclusion;
                break;
            case EVENT_TYPE_BUTTON_DELETE:
                type = EventType.UsingAppInfoDelete;
                break;
            case EVENT_TYPE_BUTTON_FORCE_STOP:
                type = EventType.UsingAppInfoForceStop;
                break;
            default:
                return;
        }
        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.UsingProcessInfo, event.params.get(ParamKey.UsingProcessInfo));
        params.put(ParamKey.ItemPosition, event.params.getInt(ParamKey.ItemPosition));
        EventTaxiHub.postTo(type, params, PageFragmentType.UsingAppListPageFragment);
    }

    @Override
    public ItemProvider getItemType() {
        return PageType.ShowUsingAppInfoDialog;
    }
}
