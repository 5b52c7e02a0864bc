/*
 * Represents one installed app as a list row with an icon, a label and a switch, and supports
 * filtering by label. The label is resolved once in init, and a lowercase copy is kept for filter.
 * bindViewHolder loads the icon by package name and sets the switch from QuaneViaAppManager. The
 * package name passed to BaseItem is the id that all of these lookups use.
 */
package app.quanevia

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import adapter.DataSetUpdater
import app.database.AppInfoQueries
import app.database.PackageInfoModel
import app.flexible.ExpandableViewHolderBase
import app.glide.AppIconLoader
import app.list.item.BaseItem
import app.log.Logger2
import eu.davidea.flexibleadapter.items.IFilterable as SerializableFilter
import eu.davidea.flexibleadapter.items.IFlexible
import app.zenlarex.QuaneViaAppManager.INSTANCE as QuaneViaAppManager
import app.util4.PackageUtils
import com.dorvira.alyac.R
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx
import java.util.Locale

class QuaneViaAppItem(val context: Context, val info: PackageInfo) :
    BaseItem<QuaneViaAppItem.AppViewHolder>(
        info.packageName
    ), SerializableFilter<String> {
    private var appLabel: String? = null
    /**
     * lateinit because it is assigned only inside appLabel?.let, so it is set whenever some label
     * was found.
     */
    private lateinit var appLabelLowerCase: String
    val firstInstallTime: Long
        get() = info.firstInstallTime

    init {
        // The label stored in PackageInfoModel wins. PackageManager is only asked when there is no
        // stored label.
        val packageInfo2 = AppInfoQueries.get(PackageInfoModel::class.java, id) as PackageInfoModel?
        var appLabelDB: String? = null
        if (packageInfo2 != null) {
            appLabelDB = packageInfo2.appLabel
        }
        appLabel = appLabelDB

        if (appLabel == null) {
            appLabel = try {
                PackageUtils.getLabel(context, id)
            } catch (e: PackageManager.NameNotFoundException) {
                Logger2.exception(e)
                id
            }
        }

        appLabel?.let {
            val patternHair = "\u200A"
            val patternNbsp = "\u00A0"

            // Drop a leading hair space or no-break space from the label
            if (it.startsWith(patternHair) || it.startsWith(patternNbsp)) {
                // Only one character is removed, so a label starting with two no-break spaces
                // keeps the second one.
                appLabel = it.substring(1)
            }
            // Lowercased once with the device's default locale, so a later locale change does not
            // affect filtering.
            appLabelLowerCase = appLabel!!.lowercase(Locale.getDefault())
        }
    }


    override fun bindViewHolder(
        parent: DataSetUpdater?,
        viewHolder: AppViewHolder?,
        adapterPosition: Int,
        payload: List<Any>?,
    ) {
        AppIconLoader.loadAppIconDrawable(
            viewHolder?.appIcon?.context,
            id,
            viewHolder?.appIcon
        )
        viewHolder?.appName?.text = appLabel
        // The switch state is read from QuaneViaAppManager on every bind, so updateItem() after a
        // toggle shows the new state.
        viewHolder?.switch?.setCheckedEx(QuaneViaAppManager.isQuaneViaTarget(id))
    }

    override fun createViewHolder(
        parentView: View,
        parent: DataSetUpdater?,
    ): AppViewHolder {
        return AppViewHolder(parentView, parent)
    }

    override fun getLayoutRes(): Int {
        return R.layout.list_item_app_with_check
    }

    override fun filter(text: String?): Boolean {
        // A plain substring test against the lowercased label. The query is not lowercased here,
        // so the label Maps matches ap but not Ap.
        return appLabelLowerCase.contains(text.toString())
    }

    class AppViewHolder(view: View, updater: DataSetUpdater?) :
        ExpandableViewHolderBase(view, updater) {
        val appIcon: ImageView = view.findViewById(R.id.image_view_app_icon)
        val appName: TextView = view.findViewById(R.id.text_view_app_name)
        val switch: SwitchCompatEx = view.findViewById(R.id.switch_button)

        init {
            // Clips the icon's drawing to the view's outline, which comes from its background
            // shape.
            appIcon.clipToOutline = true
        }
    }
}
