package pl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.EventType
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import fi.RewardRepository
import pharmacy.RewardMission

/**
 * The reward shortcuts: one card of the given size (pixels) per mission the reward server offers,
 * with the given gap after each; a tap opens the mission's job page.
 */
class RewardShortcutsAdapter(
        private val cardWidth: Int,
        private val cardHeight: Int,
        private val itemSpacing: Int
) : RecyclerView.Adapter<RewardShortcutsAdapter.ViewHolder>() {

    private val items = ArrayList<RewardMission>()

    /** Reads the missions again from the reward server and shows them; keeps the list when that fails. */
    fun refreshItems() {
        RewardRepository.getGreenPharmacy().getSecureMissions { missions ->
            if (missions != null) {
                items.clear()
                items.addAll(missions)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /** A mission stands once in the list, so its job names it. */
    override fun getItemId(position: Int): Long = items[position].action.ordinal.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_reward_shortcut, parent, false)
        view.layoutParams = RecyclerView.LayoutParams(cardWidth, cardHeight).apply { rightMargin = itemSpacing }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mission = items[position]
        if (mission.action.iconResId != 0) {
            holder.icon.setImageResource(mission.action.iconResId)
        }
        holder.title.text = mission.title
        holder.itemView.setOnClickListener {
            RewardRepository.rewardActionToItemAction(mission.action)?.startAction(Event(EventType.OnBtnClicked))
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.image_view_shortcut_icon)
        val title: TextView = view.findViewById(R.id.text_view_shortcut_title)
    }
}
