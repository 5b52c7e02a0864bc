/*
 * Acts as a function-object callback that changes a QuaneViaFragment's message list. Depending on
 * kind, it toggles delete mode from a menu label, puts one newly arrived history at the top, or
 * merges a received batch. It reads and changes owner.listItems, the adapter and the recycler view
 * directly, and keeps listItems and the adapter in step.
 */
package quanevia

import app.list.item.BaseItem
import app.notification4.QuaneViaHistory
import app.notification4.SenderKeys
import com.dorvira.alyac.R
import helpers.StringFormatter
import gallavio.QuaneViaViewModel

/**
 * kind selects how params is read: 0 a menu label, 1 one QuaneViaHistory or null, any other value
 * a List of QuaneViaHistory.
 */
internal class MessageListAction(val owner: QuaneViaFragment, kind: Int) : (Any?) -> Unit {
    private val kind: Int = kind

    override fun invoke(params: Any?): Unit {
        when (kind) {
            0 -> {
                val s = params as String
                // Only the label from msg_sub_menu_1 does anything; any other label is ignored.
                if (owner.getString(R.string.msg_sub_menu_1) == s) {
                    owner.toggleDeleteMode()
                }
            }

            1 -> {
                val history = params as QuaneViaHistory?

                val adapter = owner.adapter
                if (adapter != null) {
                    // When the list is empty, it reloads page 0 instead of inserting, and the
                    // history argument goes unused.
                    if (adapter.getItemCount() == 0) {
                        owner.loadPage(0)
                    } else if (history != null) {
                        // Item 0 is the message at the top of the list. Its id is compared as text
                        // with the incoming notiID, so a history with notiID 42 is skipped when
                        // the top id is "42".
                        val item = owner.adapter!!.getItem(0) as BaseItem?
                        val lastItemId = item?.getId()

                        // A history is inserted only if it has the same package and sender group
                        // key as the screen, is not the current top item, and is not already in
                        // the adapter.
                        if (owner.packageName == history.packageName
                            && owner.title == SenderKeys.senderGroupKey(history)
                            && (!lastItemId.equals(history.notiID.toString()))
                            && !adapter.contains(owner.HistoryItem(history))
                        ) {
                            // Both listItems and the adapter insert at index 0 so their orders
                            // stay matched.
                            owner.listItems.add(0, history)
                            adapter.addItem(0, owner.HistoryItem(history))
                            adapter.notifyDataSetChanged()
                            // The conversation is marked read once the new message is on screen.
                            var msgRepository: QuaneViaViewModel? = owner.msgRepository
                            if (msgRepository != null) {
                                msgRepository.updateReadYN(owner.packageName, owner.title)
                            }
                        }
                    }
                }
            }

            else -> {
                val received = params as List<QuaneViaHistory>

                val adapter = owner.adapter
                if (adapter != null && received.isNotEmpty()) {
                    if (adapter.getItemCount() == 0) {
                        // An empty list takes a copy of the whole batch, grouped by date.
                        owner.listItems = ArrayList(received)
                        adapter.updateDataSet(
                            owner.groupByDate(
                                received.size,
                                owner.listItems
                            )
                        )
                        // Scrolls to position 0 only when the list cannot scroll further up.
                        if (!owner.mRecyclerView.canScrollVertically(-1)) {
                            owner.mRecyclerView.scrollToPosition(0)
                        }
                    } else {
                        val last = StringFormatter.getFromEnd(1, received) as QuaneViaHistory
                        // For example, with 3 items where position 2 is a date header, position 1
                        // is the one checked.
                        var lastPosition: Int = owner.adapter!!.getItemCount() - 1
                        // Skip a trailing date header when finding the last message item
                        if (owner.adapter?.getItem(lastPosition) as BaseItem? is QuaneViaFragment.DateHeaderItem) {
                            lastPosition--
                        }
                        val adapterLastPiId =
                            (owner.adapter?.getItem(lastPosition) as BaseItem?)?.getId()?.toString()

                        // The merge is skipped when the adapter's last message id already equals
                        // the batch item that getFromEnd(1, ...) picks.
                        if (adapterLastPiId != last.notiID.toString()) {
                            // Each received item is checked by notiID against every entry in
                            // listItems, and only unseen items are appended at the end.
                            for (receivedPi in received) {
                                var alreadyExists = false

                                owner.listItems?.apply {
                                    for (pi in this) {
                                        if (pi.notiID == receivedPi.notiID) {
                                            alreadyExists = true
                                            break
                                        }
                                    }
                                    if (!alreadyExists) {
                                        add(receivedPi)
                                    }
                                }
                            }
                            // groupByDate is given the batch size, not the merged list size.
                            adapter.updateDataSet(
                                owner.groupByDate(received.size, owner.listItems)
                            )
                        }
                    }
                    // This runs for any non-empty batch, even when the merge was skipped.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
