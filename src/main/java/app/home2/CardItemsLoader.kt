/*
 * Computes home cards on Dispatchers.Default, then sets them on homeCardItems, which must be a
 * MutableLiveData.
 */
package app.home2

import androidx.lifecycle.MutableLiveData
import app.actions.SuggestionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.loadCardItems() {
    (homeCardItems as MutableLiveData<List<SuggestionItem>>).value = withContext(Dispatchers.Default) { loadHomeCards() }
}
