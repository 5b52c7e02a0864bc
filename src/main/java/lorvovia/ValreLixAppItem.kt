/*
 * Represents one app as a selectable row with an icon, label, checkbox and exclude button. The
 * checked state is not stored on the item. It is read from and written to
 * AppSelectionAdapter.checkedList, so it survives view recycling. When the bound adapter is not an
 * AppSelectionAdapter, the checkbox is shown unchecked and taps on the row or box change nothing.
 */
package lorvovia

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import adapter.DataSetUpdater
import app.flexible.ExpandableViewHolderBase
import app.glide.AppIconLoader
import app.list.item.BaseItem
import app.log.Logger2
import eu.davidea.flexibleadapter.items.IFilterable as SerializableFilter
import eu.davidea.flexibleadapter.items.IFlexible
import app.util4.PackageUtils
import com.dorvira.alyac.R

class ValreLixAppItem(val context: Context, val info: ApplicationInfo) :
    BaseItem<ValreLixAppItem.ValreLixAppViewHolder>(info.packageName), SerializableFilter<String> {

    private var appLabel: String? = null

    init {
        if (appLabel == null) {
            try {
                // Resolved once, when the item is built; later binds reuse the cached label.
                appLabel = PackageUtils.getLabel(context, id)
            } catch (e: PackageManager.NameNotFoundException) {
                Logger2.exception(e)
                // A missing package is logged and the package name is shown instead.
                appLabel = id
            }
        }
    }

    fun getLabel(): String {
        // Falls back to the package name if no label was set.
        return appLabel ?: id
    }

    override fun getLayoutRes(): Int {
        return R.layout.list_item_memory_saver_app_list
    }

    override fun bindViewHolder(
        recyclerviewAdapter: DataSetUpdater?,
        holder: ValreLixAppViewHolder?,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        var adapter: AppSelectionAdapter? = null
        try {
            // A different adapter type is caught and leaves adapter null, which turns off checking
            // and excluding for this bind.
            adapter = recyclerviewAdapter as AppSelectionAdapter
        } catch (e: ClassCastException) {
            // adapter 타입이 다르면 adapter 없이 진행
        }

        AppIconLoader.loadAppIconDrawable(holder?.appIcon?.context, id, holder?.appIcon)
        holder?.appName?.setText(appLabel)

        if (adapter != null) {
            // Restores the box from the adapter's list on every bind, because the recycled view
            // may still show another item's state.
            val isChecked = adapter.checkedList.contains(this)
            holder?.checkBox?.setChecked(isChecked) // 체크 상태 복원
        } else {
            holder?.checkBox?.setChecked(false) // 기본값 설정
        }

        // 클릭 이벤트 리스너 설정
        holder?.itemBody?.setOnClickListener { setChecked(adapter, holder, this) }
        // The body and the box share the same toggle. Each bind replaces the listeners, so they
        // act on the adapter from the latest bind.
        holder?.checkBox?.setOnClickListener { setChecked(adapter, holder, this) }
        // Exclusion is handled by the adapter; without one, the tap does nothing.
        holder?.excludeButton?.setOnClickListener { adapter?.excludeItem(this) }
    }

    override fun createViewHolder(v: View, updater: DataSetUpdater?): ValreLixAppViewHolder {
        return ValreLixAppViewHolder(v, updater)
    }

    /**
     * Inner class, so each holder keeps a reference to the item that created it.
     */
    inner class ValreLixAppViewHolder(v: View, adapter: DataSetUpdater?) :
        ExpandableViewHolderBase(v, adapter) {
        val itemBody: LinearLayout = v.findViewById<LinearLayout>(R.id.item_body)
        val appIcon: ImageView = v.findViewById<ImageView>(R.id.image_view_app_icon)
        val appName: TextView = v.findViewById<TextView>(R.id.text_view_app_name)
        val checkBox: CheckBox = v.findViewById<CheckBox>(R.id.app_checkbox)
        val excludeButton: TextView = v.findViewById<TextView>(R.id.text_view_exclude)

        init {
            appIcon.setClipToOutline(true)
        }
    }

    /**
     * Every item passes any query, including null.
     */
    override fun filter(query: String?): Boolean {
        return true
    }

    /**
     * Toggles based on checkedList rather than the box, then sets the box to match. Example:
     * tapping an unchecked item finds it missing from the list, checks the box and adds the item.
     */
    private fun setChecked(
        adapter: AppSelectionAdapter?,
        holder: ValreLixAppViewHolder?,
        item: ValreLixAppItem
    ) {
        adapter?.let {
            if (it.checkedList.contains(item)) {
                holder?.checkBox?.setChecked(false)
                it.removeCheckedItem(item)
            } else {
                holder?.checkBox?.setChecked(true)
                it.addCheckedItem(item)
            }
        }
    }

}
