package app.home

import androidx.lifecycle.MutableLiveData
import java.util.ArrayList

/**
 * Each change mutates the same list and then reassigns it, so observers are notified. setValue
 * must be called on the main thread.
 */
internal class ObservableListLiveData : MutableLiveData<MutableList<Any?>>() {
  init {
    value = ArrayList()
  }

  override fun getValue(): MutableList<Any?> {
    // Never returns null. After a null is set, a new empty list is returned, and the next mutation
    // stores it.
    return super.getValue() ?: ArrayList()
  }

  /**
   * The default index 0 inserts at the front.
   */
  fun add(index: Int = 0, item: Any?) {
    val list = value
    list.add(index, item)
    value = list
  }

  fun addAll(items: List<Any?>) {
    val list = value
    list.addAll(items)
    value = list
  }

  fun clear() {
    val list = value
    list.clear()
    value = list
  }

  fun remove(item: Any?) {
    val list = value
    list.remove(item)
    value = list
  }

  fun removeAt(index: Int) {
    val list = value
    list.removeAt(index)
    value = list
  }
}
