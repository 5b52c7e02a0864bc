/*
 * Replaces the container's child fragment with the requested class, honoring the back-stack flag,
 * then retitles the host SubPageActivity. StorageInfoFragment keeps the default title; other
 * screens use the current storage type's title, or the default when none is set.
 */
package app.storage3

import com.dorvira.alyac.R
import com.dorvira.alyac.user_interface.pages.SubPageActivity

class StorageInfoEventHandler(private val fragment: StorageContainerFragment): (StorageInfoNavigator.ScreenRequest) -> Unit {
    override fun invoke(event: StorageInfoNavigator.ScreenRequest) {
        // create Fragment
        fragment.storageInfoFragmentManager.replace(fragment.childFragmentManager, event.container.fragmentClass, addToBackStack = event.addToBackStack)

        // region change sub-page title
        var titleRes = R.string.title_text_storage_info
        if (event.container.fragmentClass != StorageInfoFragment::class) {
            titleRes = fragment.viewModel.getCurrentStorageType().value?.titleRes
                    ?: titleRes
        }

        (fragment.activity as? SubPageActivity)?.changeTitleText(titleRes, fragment)
        // endregion
    }
}
