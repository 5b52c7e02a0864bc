/*
 * Exposes the home card items as LiveData, created lazily on the first access. That first access
 * creates the MutableLiveData and starts a coroutine on the main dispatcher that runs
 * loadCardItems. The static _access$ helpers return the lazily held LiveData and run loadHomeCards
 * on the default dispatcher.
 */
package app.home2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

import app.actions.SuggestionItem;

public final class HomeViewModel extends ViewModel {
    /**
     * Kotlin's default lazy is synchronized, so the initializer runs once and later calls return
     * the same LiveData without starting another load. The coroutine belongs to viewModelScope, so
     * it is cancelled when the view model is cleared.
     */
    public final Lazy homeCardItemsLazy = LazyKt.lazy(() -> {
        MutableLiveData<List<SuggestionItem>> data = new MutableLiveData<>();
        // Dispatched (not immediate), so the load runs after this initializer has returned.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> CardItemsLoaderKt.loadCardItems(this, continuation));
        return data;
    });

    // Builds the card items on the default dispatcher.
    public static final Object _access$getCardItems(HomeViewModel viewModel, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getDefault(), (scope, cont) -> HomeCardLoaderKt.loadHomeCards(scope, cont), continuation);
    }

    /**
     * Goes through the lazy, so if this is the first access it also starts the load.
     */
    public static final MutableLiveData _access$get_homeCardItems(HomeViewModel viewModel) {
        return (MutableLiveData) viewModel.homeCardItemsLazy.getValue();
    }

    @NotNull
    public final LiveData<List<SuggestionItem>> getHomeCardItems() {
        return (MutableLiveData) this.homeCardItemsLazy.getValue();
    }
}
