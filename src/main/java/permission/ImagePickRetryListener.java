/*
 * Handles the image pick message dialog. Confirming forwards the click event to
 * ImagePickPermissionItem's parent request, and dismissing posts a refresh to page fragments.
 */
package permission;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.dialog.action.BaseRequestDialog;
import app.event.EventType;
import app.event.ParamMap;
import event.bus.EventBuses;
import event.bus.EventTarget;
import app.event.ParamKey;

class ImagePickRetryListener extends BaseRequestDialog {

    public final ImagePickPermissionItem imagePickItem;

    public ImagePickRetryListener(ImagePickPermissionItem imagePickItem) {
        this.imagePickItem = imagePickItem;
    }

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);

        // These values go on the click event itself, which is the event the forwarded request
        // reads. The item's own doStartAction is skipped, so they are not added anywhere else.
        event.params.put(ParamKey.ShowDialog, false);
        event.params.put(ParamKey.PermissionDialogMessageResID, R.string.permission_manual_storage_setting_dialog_message);
        ImagePickPermissionItem.forwardStartAction(imagePickItem, event);
    }

    /**
     * This runs when the dialog closes by any path, so pages refresh whether or not the request
     * was confirmed.
     */
    @Override
    public void onDismiss(Event event) {
        super.onDismiss(event);
        //권한 요청이 끝나면 새로고침 돌입
        EventBuses.postTo(EventType.RefreshPageFragment, new ParamMap(this.getClass()), EventTarget.toPageFragments);
    }
}
