/*
 * Feeds the page's two LiveData streams into the page's shared list state, chosen by the type
 * number given at construction. Type 0 takes one latest sender group and either triggers the first
 * page request or moves that group's row to the top. Any other type appends a loaded page of
 * titles. Both paths rebuild the adapter through groupByDate. A back press closes the page when
 * type 0 gets null, or when the other type gets an empty page while the list is still empty.
 */
package quanevia

import androidx.lifecycle.lifecycleScope
import app.notification4.QuaneViaHistoryWithUnread
import app.notification4.SenderKeys
import eu.davidea.flexibleadapter.items.IFlexible
import kotlinx.coroutines.launch

class SenderListObserver(private val page: QuaneViaSenderPage, private val type: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        with(page) {
            // 0: 최신 그룹 한 건, 그 외: 불러온 제목 목록
            when (type) {
                0 -> {
                    val history = value as QuaneViaHistoryWithUnread?
                    if (history != null) {
                        adapter?.let {
                            // If pendingFirstLoad is false while titleDatas is still empty,
                            // neither branch runs and the value is dropped.
                            if (pendingFirstLoad && titleDatas.size == 0) {
                                pendingFirstLoad = false
                                with(viewLifecycleOwner.lifecycleScope) {
                                    launch {
                                        pushRepository?.getPushTitleList(packageName, 0)
                                    }
                                }
                            } else if (titleDatas.size > 0) {
                                // 같은 그룹 항목이 있으면 제거하고 목록 맨 앞에 추가
                                val groupKey = SenderKeys.senderGroupKey(history.history)
                                // Only the first row with a matching key is removed. Example: keys
                                // [A, B, C] with a new C give [C, A, B], and a new D gives [D, A,
                                // B, C].
                                var removeIdx = -1
                                for (i in titleDatas.indices) {
                                    if (SenderKeys.senderGroupKey(titleDatas[i].history) == groupKey) {
                                        removeIdx = i
                                        break
                                    }
                                }
                                if (removeIdx != -1) {
                                    titleDatas.removeAt(removeIdx)
                                }
                                titleDatas.add(0, history)
                                it.updateDataSet(groupByDate(titleDatas) as List<IFlexible<*>>)
                            }
                        }
                    } else {
                        // A null latest group closes the page whatever rows are already listed.
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }

                else -> {
                    val titles = value as List<QuaneViaHistoryWithUnread>
                    if (titles.isNotEmpty()) {
                        adapter?.let {
                            // A page is appended as given, without checking for keys already
                            // present in titleDatas.
                            titleDatas.addAll(titles)
                            it.updateDataSet(groupByDate(titleDatas) as List<IFlexible<*>>)
                        }
                    } else {
                        if (titleDatas.isEmpty()) {
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                    }
                }
            }
        }
    }
}
