/*
 * While the fragment's view is at least started, rechecks the permission and collects storage
 * states into a StorageStateCollector. On stop it cancels, and on start it runs again.
 */
package app.storage3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ObserveStorageStateCoroutine(private val fragment: StorageInfoFragment) {

    suspend operator fun invoke() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.checkGrantedPermission()
            fragment.viewModel.storages.collect(StorageStateCollector(fragment))
        }
    }
}
