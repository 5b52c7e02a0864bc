/*
 * Shows the notification groups in a RecyclerView whose rows can be dragged to reorder, with a
 * header, an enabled-app count, and an add button that opens the grouping detail page.
 * onViewCreated creates the view model. Every onResume then builds a new adapter and
 * ItemTouchHelper from the view model's group list. The fragment is the drag-start listener, so a
 * drag that a row starts is forwarded to whichever helper the latest onResume created.
 */
package app.quanevia

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StoryGroupingBinding
import app.navigation.BaseBindingFragment
import app.zenlarex.QuaneViaAppManager.INSTANCE as QuaneViaAppManager
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import dragsort.DragStartListener as PageContract
import intents.ActionType
import app.event.EventType
import itemtouch.ItemTouchCallback
import gallavio.GroupAdapter
import gallavio.QuaneViaViewModel

class QuaneViaGroupingFragment : BaseBindingFragment<StoryGroupingBinding>(), PageContract {
    /**
     * Replaced on every onResume with an adapter over the view model's current group list.
     */
    private lateinit var mGroupAdaptor: GroupAdapter
    /**
     * Lateinit; it is first assigned in onResume, so it must not be read before the first resume.
     */
    private lateinit var mItemTouchHelper: ItemTouchHelper
    @JvmField var mQuaneViaGroups: QuaneViaViewModel? = null

    override fun getLayoutResId() = R.layout.fragment_page_push_story_grouping

    override fun getTitleStringId() = R.string.push_story_grouping

    override fun onResume() {
        super.onResume()
        requireBinding().apply {
            layoutCustomHeaderBar.apply {
                setTitle(getString(titleStringId))
                setOnClickClose { popBackStackFragment() }
            }

            totalTxt.apply {
                // Fills the count format with QuaneViaAppManager.targetAppsCount.
                text = String.format(context.getString(R.string.push_story_group_enable_app_count_format), QuaneViaAppManager.getTargetAppsCount())
            }

            // mQuaneViaGroups is set in onViewCreated, which runs before this; it stays null, and
            // this throws, when there was no context.
            mQuaneViaGroups!!.let{
                // Detaches the helper from the previous resume, so it stops handling touches on
                // the list before a new helper is attached.
                if (this@QuaneViaGroupingFragment::mItemTouchHelper.isInitialized) {
                    mItemTouchHelper.attachToRecyclerView(null)
                }
                // The new helper's callback wraps this adapter, and the adapter receives a
                // GroupDragCallback built from that helper and this fragment.
                mGroupAdaptor = GroupAdapter(it.quaneViaGroup).apply {
                    mItemTouchHelper = ItemTouchHelper(ItemTouchCallback(this))
                    mItemTouchHelper.attachToRecyclerView(recyclerView)
                    startDrag(GroupDragCallback(mItemTouchHelper, this@QuaneViaGroupingFragment))
                }

                // Fixed size is set because adapter changes do not alter the RecyclerView's own
                // dimensions.
                recyclerView.also {
                    it.setHasFixedSize(true)
                    it.layoutManager = LinearLayoutManager(it.context)
                    it.adapter = mGroupAdaptor
                }
            }

            btnAdd.apply {
                setTitle(getString(R.string.push_story_grouping_detail_add))
                setOnClickListener {
                    // Opens the grouping detail page as a button-click event.
                    ActionType.ShowQuaneViaGroupingDetailPage.getItem().startAction(Event(EventType.OnBtnClicked))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mQuaneViaGroups = context?.let { QuaneViaViewModel(it) }
    }

    override fun getParameter(args: Event?, annotation: Annotation?): Bundle? = null

    override fun getCustomLabel(action: Event?, annotation: Annotation?): String? = null

    /**
     * Relies on the helper from the latest onResume; if this is called before any resume, the
     * lateinit access throws.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        mItemTouchHelper.startDrag(viewHolder)
    }
}
