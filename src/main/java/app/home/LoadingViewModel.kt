/*
 * Base ViewModel with a LiveData loading flag and a shared Job. withLoadingLaunch posts true and
 * runs its action in viewModelScope. onResult routes an ApiResult to the success or error
 * callbacks in a scope under job, then posts false. release cancels pending onResult children but
 * leaves job usable, while onCleared cancels job itself.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import retrofit2.HttpException

abstract class LoadingViewModel : ViewModel() {
  private val loadingState = MutableLiveData(false)
  protected val _isLoading: MutableLiveData<Boolean>
    get() = loadingState
  /**
   * Parent of every onResult coroutine. Once onCleared cancels it, later onResult launches never
   * run their callbacks.
   */
  protected val job = Job()

  val isLoading: LiveData<Boolean>
    get() = loadingState

  override fun onCleared() {
    job.cancel()
  }

  open fun release() {
    job.cancelChildren()
  }

  fun <T : Any> ApiResult<T>.onResult(
    onSuccess: Function1<T, Unit>, onHttpError: Function1<Throwable?, Unit>,
    onOtherError: Function1<Throwable?, Unit>? = null, dispatcher: CoroutineDispatcher = Dispatchers.Main,
    onBeforeSuccess: (suspend (T) -> Unit)? = null
  ) {
    CoroutineScope(dispatcher + job).launch {
      when (val result = this@onResult) {
        is ApiResult.Error -> {
          // HttpException errors always reach onHttpError; any other error is dropped when
          // onOtherError is null.
          when (result.e) {
            is HttpException -> onHttpError(result.e)
            else -> onOtherError?.invoke(result.e)
          }
        }

        is ApiResult.Success -> {
          val data = result.data
          if (onBeforeSuccess != null) {
            // Runs on the IO dispatcher and is awaited before onSuccess
            launch(Dispatchers.IO) {
              onBeforeSuccess(data)
            }.join()
          }
          onSuccess(data)
        }
      }
    }

    // Posted right after launching, not after the callbacks finish, so the flag can turn false
    // before onSuccess runs.
    loadingState.postValue(false)
  }

  fun CoroutineScope.withLoadingLaunch(
    dispatcher: CoroutineDispatcher = Dispatchers.IO, action: suspend () -> Unit
  ) = this@LoadingViewModel.viewModelScope.launch(dispatcher) {
    loadingState.postValue(true)
    action()
  }
}
