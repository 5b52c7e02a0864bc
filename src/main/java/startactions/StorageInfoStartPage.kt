/*
 * Start action that opens StorageInfoPage and is reported as ShowStorageInfoStartPage. Through
 * PermissionAware it names FileCleaningPermissionDenied as the permission issue and
 * RequestStorageInfoPrimaryPermission as its request action. It adds no extra event parameters.
 */
package startactions

import app.actions.ItemProvider
import app.actions.PermissionAware
import app.event.ParamMap
import intents.ActionType
import permissions.PermissionCheckItem
import storageinfo.StorageInfoPage

class StorageInfoStartPage : BaseStartAction(), PermissionAware {
    override fun getPageClass(): Class<*> = StorageInfoPage::class.java

    override fun getAdditionalEventParameter(): ParamMap? = null

    override fun getItemType(): ItemProvider = ActionType.ShowStorageInfoStartPage

    override fun getPermissionIssue() = PermissionCheckItem.FileCleaningPermissionDenied

    override fun getPermissionRequestAction(): ItemProvider = ActionType.RequestStorageInfoPrimaryPermission
}
