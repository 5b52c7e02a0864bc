package ml

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.RewardPlusMissionCardViewBinder
import fi.RewardRepository
import pharmacy.RewardMission

/**
 * The missions of the plus mission card: icon, title and points of each; a mission not done yet
 * opens its job's page when tapped.
 */
class MissionAdapter : RecyclerView.Adapter<MissionAdapter.ViewHolder>() {

    private val items = ArrayList<RewardMission>()

    fun setItems(missions: List<RewardMission>) {
        items.clear()
        items.addAll(missions)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /** A mission stands once in the list, so its job names it. */
    override fun getItemId(position: Int): Long = items[position].action.ordinal.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_reward_mission, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mission = items[position]
        val context = holder.itemView.context
        if (mission.action.iconResId != 0) {
            holder.icon.setImageResource(mission.action.iconResId)
        }
        holder.title.text = mission.title
        holder.point.text = context.getString(R.string.reward_mission_point_format, mission.point)
        holder.button.setText(if (mission.isDone) R.string.reward_mission_done else R.string.reward_mission_go)
        holder.itemView.isEnabled = !mission.isDone
        holder.itemView.setOnClickListener {
            val item = RewardRepository.rewardActionToItemAction(mission.action) ?: return@setOnClickListener
            val params = ParamMap(MissionAdapter::class.java)
            params[ParamKey.AnalyticsParameter] = mission.action
            RewardPlusMissionCardViewBinder.RewardMissionGoParameter().startAction(Event(EventType.SendAnalytics, params))
            item.startAction(Event(EventType.OnBtnClicked))
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.image_view_mission_icon)
        val title: TextView = view.findViewById(R.id.text_view_mission_title)
        val point: TextView = view.findViewById(R.id.text_view_mission_point)
        val button: TextView = view.findViewById(R.id.text_view_mission_go)
    }
}
