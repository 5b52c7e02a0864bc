package tm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvira.alyac.R

/** Pages of StepWithDialog's pager, one per StepWithItem; each page's button goes to the listener. */
class StepWithAdapter(
    val items: List<StepWithItem>,
    val listener: StepWithListener
) : RecyclerView.Adapter<StepWithAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.text_view_step_title)
        val content: TextView = view.findViewById(R.id.text_view_step_content)
        val button: Button = view.findViewById(R.id.button_step_next)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_step_with, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.setText(item.titleResId)
        holder.content.setText(item.contentResId)
        holder.button.setText(item.buttonResId)
        holder.button.setOnClickListener { listener.onClickButton(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
