/*
 * Represents one installed app as a list row with its icon, label and a switch showing
 * isExcludedItem. The label is resolved once at construction, falling back to the package name
 * when the package is not found. A lowercase copy is kept for filter. bindViewHolder only copies
 * these fields into the holder.
 */
package lorvovia

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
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
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx
import java.util.Locale

class AppListItem(
    val context: Context,
    val info: ApplicationInfo,
    var isExcludedItem: Boolean = false
) : BaseItem<AppListItem.AppListViewHolder>(info.packageName), SerializableFilter<String> {
    
    override fun getLayoutRes(): Int = R.layout.list_item_app_with_check
    
    private var appLabel: String? = null

    private lateinit var appLabelLowerCase: String

    init {
        if (appLabel == null) {
            appLabel = try {
                PackageUtils.getLabel(context, id)
            } catch (e: PackageManager.NameNotFoundException) {
                Logger2.exception(e)
                // Falls back to id, the package name given to BaseItem, so the row still shows
                // text.
                id
            }
        }

        appLabel?.let { label ->
            // Strip one leading hair space or no-break space
            appLabel = if (label.startsWith("\u200a") || label.startsWith("\u00a0")) {
                label.substring(1)
            } else {
                label
            }
            // Lowercased with the default locale, so matching follows the device language rules.
            appLabelLowerCase = appLabel!!.lowercase(Locale.getDefault())
        }
    }
    
    /**
     * Returns an empty string when no label was set.
     */
    fun getLabel(): String = appLabel ?: ""

    override fun bindViewHolder(
        recyclerviewAdapter: DataSetUpdater?,
        holder: AppListViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // Load app icon
        AppIconLoader.loadAppIconDrawable(holder?.appIcon?.context, id, holder?.appIcon)
        
        // Set app label
        holder?.appName?.text = appLabel
        
        // Set switch state
        holder?.switch?.setCheckedEx(isExcludedItem)
    }
    
    override fun createViewHolder(v: View, updater: DataSetUpdater?): AppListViewHolder {
        return AppListViewHolder(v, updater)
    }
    
    class AppListViewHolder(v: View, adapter: DataSetUpdater?) : 
        ExpandableViewHolderBase(v, adapter) {
        
        val appIcon: ImageView = v.findViewById(R.id.image_view_app_icon)
        val appName: TextView = v.findViewById(R.id.text_view_app_name)
        val switch: SwitchCompatEx = v.findViewById(R.id.switch_button)
        
        init {
            // Clips the icon drawing to the view's outline shape.
            appIcon.setClipToOutline(true)
        }
    }
    
    /**
     * The query is used as given, so matching is case-sensitive unless the caller lowercases it. A
     * null query becomes the text "null".
     */
    override fun filter(query: String?): Boolean {
        return appLabelLowerCase.contains(query.toString())
    }
}
