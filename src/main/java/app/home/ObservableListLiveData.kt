/*
 * MutableLiveData over a mutable list that starts empty. After each in-place edit, it assigns the
 * same list back so observers are notified; because these edits assign value, they must run on the
 * main thread.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import java.util.ArrayList

class ObservableListLiveData<T> : MutableLiveData<MutableList<T>>() {
  init {
    value = ArrayList()
  }

  override fun getValue(): MutableList<T> {
    // Never returns null, although a fallback list created here is not stored.
    return super.getValue() ?: ArrayList()
  }

  /**
   * index comes first with a default of 0, so add(item = x) inserts at the front.
   */
  fun add(index: Int = 0, item: T) {
    val list = value
    list.add(index, item)
    value = list
  }

  fun addAll(items: List<T>) {
    val list = value
    list.addAll(items)
    value = list
  }

  fun clear() {
    val list = value
    list.clear()
    value = list
  }

  fun remove(item: T) {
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
