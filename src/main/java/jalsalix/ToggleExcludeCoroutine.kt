/*
 * Flips one app's exclusion. When isExcluded is false, it stores an exclude record built from the
 * item's id and label; otherwise it deletes the record by id. In both cases it then sets the
 * item's flag to match and redraws that item. The repository call runs in the caller's coroutine
 * context, and only the adapter update is switched to the main thread.
 */
package jalsalix

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import cydaro.ValreLixExclude
import lorvovia.AppListItem

import app.valrelix.ExcludeAppRepository

class ToggleExcludeCoroutine(private val isExcluded: Boolean,
                             private val valreLixRepository: ExcludeAppRepository, private val item: AppListItem, private val fragment: ValreLixExcludeFragment) {
    suspend fun invoke() {
        if (!isExcluded) {
            valreLixRepository.insertExcludeApp(ValreLixExclude(item.id, item.getLabel()))
            item.isExcludedItem = true
            withContext(Dispatchers.Main) {
                fragment.adapter.updateItem(item)
            }
        } else {
            valreLixRepository.deleteExcludeApp(item.id)
            item.isExcludedItem = false
            withContext(Dispatchers.Main) {
                fragment.adapter.updateItem(item)
            }
        }
    }
}
