/*
 * Builds the page for adding a notification group or renaming an existing one, and for choosing
 * its apps. onViewCreated reads grouping_position from the arguments to pick edit or add mode and
 * takes the matching group into grouping. It then wires the header, name field, app list and save
 * button, and fills the list with launchable apps, either at once from the cache or after loading
 * on the IO dispatcher. Row taps change grouping.packageList through AppSelectionClickListener,
 * and each row's switch reads that same list. Save checks the typed name against the stored groups
 * before writing through the view model and closing the page.
 */
package app.quanevia

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.DataSetUpdater
import eu.davidea.flexibleadapter.items.IFlexible
import app.databinding.QuaneViaGroupingDetailBinding
import app.flexible.ExpandableViewHolderBase
import app.glide.AppIconLoader
import app.list.item.BaseItem
import app.navigation.BaseBindingFragment
import app.gallavio.QuaneViaManager.INSTANCE as QuaneViaManager
import app.zenlarex.QuaneViaAppManager.INSTANCE as QuaneViaAppManager
import app.util4.PackageUtils
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx
import com.google.common.collect.Lists
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import gallavio.QuaneViaViewModel

/**
 * 푸시스토리 알림들을 그룹핑할 명칭 입력과 앱 선택 페이지
 */
class QuaneViaGroupingDetailFragment : BaseBindingFragment<QuaneViaGroupingDetailBinding>() {

    /**
     * Shared with AppSelectionClickListener, which reads tapped items from it by position.
     */
    val appAdapter = eu.davidea.flexibleadapter.FlexibleAdapter(Lists.newArrayList<BaseItem<*>>())
    /**
     * Created in onViewCreated only while null, so a later view creation skips re-reading the
     * arguments and keeps grouping and groupingPosition as they are.
     */
    var quaneViaStore: QuaneViaViewModel? = null
    /**
     * -1 means add mode. Otherwise it is the index into quaneViaGroup of the group being edited.
     */
    var groupingPosition = -1

    /** Editing an existing group (a position was given) rather than adding one. */
    fun isEditMode(): Boolean = groupingPosition > -1

    /**
     * In edit mode this is assigned the object returned from the view model's list, with no copy
     * made here. In add mode it stays a fresh empty group whose package list is handed to the new
     * group on save.
     */
    var grouping = QuaneViaGrouping()

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        return null
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_page_push_story_grouping_detail
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return null
    }

    override fun getTitleStringId(): Int {
        // Same test as isEditMode.
        return if (groupingPosition > -1) R.string.push_story_grouping_detail_edit else R.string.push_story_grouping_detail_add
    }

    fun updateAppList(appList: List<BaseItem<*>>) {
        // An empty list hides the RecyclerView and shows the empty layout on a white background
        // with its image hidden; the adapter's items are not replaced in that case.
        if (appList.isNotEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyArea.layoutEmptyQuanevia.visibility = View.GONE
            appAdapter.updateDataSet(ArrayList(appList))
        } else {
            binding.recyclerView.visibility = View.GONE
            context?.let {
                binding.emptyArea.layoutEmptyQuanevia.setBackgroundColor(it.getColor(com.igaworks.ssp.R.color.white))
            }
            binding.emptyArea.layoutEmptyQuanevia.visibility = View.VISIBLE
            binding.emptyArea.emptyImg.visibility = View.GONE
        }
    }

    fun loadLaunchableAppItems(): List<GroupingAppItem> {
        // Returns an empty list once the fragment has no context, which updateAppList shows as the
        // empty state.
        val context = context ?: return emptyList()
        // The default group with the same name as this group decides which apps sort first; in add
        // mode, or when no default group shares the name, the list is sorted by label alone.
        val defaultGroup = QuaneViaGrouping.getDefaultData(context)
            .find { it.groupingName == grouping.groupingName }
        val defaultPackageList = defaultGroup?.packageList ?: arrayListOf()
        // Sorted by two keys: apps in that default group get 0 and come before the rest, then each
        // part is ordered by label. Example: with default list [b.pkg], Alpha (a.pkg) and Beta
        // (b.pkg) come out as Beta, Alpha.
        val appList = QuaneViaAppManager.getLaunchableAppsWithLabel()
            .filterNot { QuaneViaManager.isExcludeApp(it.first) }
            .sortedWith(
                compareBy(
                    { if (defaultPackageList.contains(it.first)) 0 else 1 },
                    { it.second }
                )
            )
            .map { GroupingAppItem(it.first, it.second) }
        return appList
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (quaneViaStore == null) {
            quaneViaStore = context?.let { QuaneViaViewModel(it) }
            arguments?.let { bundle ->
                groupingPosition = bundle.getInt("grouping_position", -1)
                // A position outside the stored list, including the default of -1, falls back to
                // add mode with an empty group.
                quaneViaStore?.quaneViaGroup?.getOrNull(groupingPosition)?.let {
                    grouping = it
                    // Drops packages that QuaneViaManager excludes, so they are neither counted
                    // nor saved with the group.
                    grouping.packageList.retainAll { packageName -> !QuaneViaManager.isExcludeApp(packageName) }
                } ?: run { groupingPosition = -1 }
            }
        }

        binding.run {
            layoutCustomHeaderBar.apply {
                setTitle(getString(getTitleStringId()))
                setOnClickClose {
                    popBackStackFragment()
                }

                // Delete exists only in edit mode. The confirm dialog removes the group at
                // groupingPosition and closes this page.
                if (groupingPosition > -1) {
                    setOnClickTextBtn(context.getString(R.string.label_delete)) {
                        // 그룹 삭제 다이얼로그
                        GroupAction(this@QuaneViaGroupingDetailFragment, 1).invoke()
                    }
                }
            }

            groupName.run {
                if (groupingPosition > -1) {
                    setText(grouping.groupingName)
                }
                addTextChangedListener(GroupNameWatcher(binding, this, this@QuaneViaGroupingDetailFragment))
            }
            
            appList.run {
                // Counts only selected packages that are still installed; the click listener
                // refreshes this text after each toggle.
                text = context.getString(R.string.push_story_group_app_count_format).format(getSelectedInstalledAppCount())
            }

            appAdapter.apply {
                clear()
                binding.recyclerView.run {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(context)
                    adapter = appAdapter
                }
                addListener(AppSelectionClickListener(this@QuaneViaGroupingDetailFragment, appAdapter, binding))
            }

            // With the launchable-app cache already filled, the list is built on the main thread
            // at once. Otherwise loading runs on the IO dispatcher and the result is applied in
            // the view lifecycle's scope, which is cancelled if the view is destroyed first.
            if (QuaneViaAppManager.peekLaunchableAppCache() != null) {
                updateAppList(loadLaunchableAppItems())
            } else {
                viewLifecycleOwner.lifecycleScope.launch {
                    val items = withContext(Dispatchers.IO) { loadLaunchableAppItems() }
                    updateAppList(items)
                }
            }

            btnSave.run {
                setTitle(getString(R.string.label_save))
                setOnClickListener {
                    // Disabled at once against repeated taps; it is enabled again only when a
                    // duplicate name keeps the page open.
                    btnSave.isEnabled = false
                    if (groupingPosition > -1) { // 편집
                        quaneViaStore?.run {
                            val groups = quaneViaGroup
                            // A group with the typed name is either another group, a duplicate
                            // that keeps the page open, or this group with its name unchanged, in
                            // which case the page closes without calling updateQuaneViaGroup.
                            groups.find { it.groupingName == groupName.text.toString() }?.let {
                                // 다른 그룹명과 중복
                                if (grouping.groupingName != groupName.text.toString()) {
                                    Toast.makeText(
                                        context,
                                        R.string.push_story_duplicate_group_name,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    btnSave.isEnabled = true
                                } else {
                                    // 그룹명을 변경하지 않은 경우
                                    popBackStackFragment()
                                }
                            } ?: run {
                                // Renames the entry at groupingPosition in place, then saves the
                                // whole list.
                                quaneViaGroup.updateGroupingNameAt(
                                    groupingPosition,
                                    groupName.text.toString()
                                )
                                updateQuaneViaGroup(quaneViaGroup)

                                popBackStackFragment()
                            }

                            // Runs after every outcome of the name check, including the
                            // duplicate-name case.
                            if (QuaneViaUtils.canUseQuaneVia(context)) {
                                QuaneViaNotificationHelper.notifyQuaneViaStatus(
                                    QuaneViaNotificationHelper.OperationType.ADD
                                )
                            }
                        }
                    } else { // 신규
                        quaneViaStore?.run {
                            // In add mode any stored group with the typed name blocks the save.
                            // Example: typing an existing group's name shows the duplicate toast
                            // and enables the button again.
                            quaneViaGroup.find { it.groupingName == groupName.text.toString() }
                                ?.let {
                                    Toast.makeText(
                                        context,
                                        R.string.push_story_duplicate_group_name,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    btnSave.isEnabled = true
                                } ?: run {
                                // The new group takes grouping.packageList itself, the list the
                                // row switches were editing.
                                quaneViaGroup.add(
                                    QuaneViaGrouping(
                                        groupName.text.toString(),
                                        grouping.packageList
                                    )
                                )
                                updateQuaneViaGroup(quaneViaGroup)
                                popBackStackFragment()
                            }
                        }
                    }
                }
            }
        }
    }

    /** 선택된 앱 중 설치된 앱 개수 */
    fun getSelectedInstalledAppCount(): Int {
        // Null when the launchable-app cache is not loaded; each package is then checked one by
        // one with PackageUtils.isInstalledActivities.
        val installedPackages = getLaunchablePackageNames()
        return grouping.packageList.count { packageName ->
            installedPackages?.contains(packageName)
                ?: PackageUtils.isInstalledActivities(context, packageName)
        }
    }

    /**
     * Inner so bindViewHolder can read the fragment's current grouping. The package name is also
     * the item id that the click listener adds to or removes from packageList.
     */
    inner class GroupingAppItem(
        private val packageName: String,
        private val label: String
    ) : BaseItem<GroupingAppItem.AppViewHolder>(packageName) {
        inner class AppViewHolder(view: View, adapter: DataSetUpdater) :
            ExpandableViewHolderBase(view, adapter) {
            val appIcon = view.findViewById<ImageView>(R.id.image_view_app_icon).apply {
                clipToOutline = true
            }
            val appName = view.findViewById<TextView>(R.id.text_view_app_name)
            val switch = view.findViewById<SwitchCompatEx>(R.id.switch_button)
        }

        override fun getLayoutRes(): Int {
            return R.layout.list_item_app_with_check
        }

        override fun createViewHolder(
            view: View,
            adapter: DataSetUpdater
        ): AppViewHolder {
            return AppViewHolder(view, adapter)
        }

        override fun bindViewHolder(
            adapter: DataSetUpdater?,
            holder: AppViewHolder?,
            position: Int,
            partialUpdates: List<Any>?
        ) {
            holder?.run {
                AppIconLoader.loadAppIconDrawable(appIcon.context, packageName, holder.appIcon)
                this.appName.text = label
                // The switch state comes from packageList on every bind, so the listener's
                // updateItem call after a toggle is what moves it.
                this.switch.setCheckedEx(grouping.packageList.contains(packageName))
            }
        }
    }

    companion object {
        /**
         * Null when peekLaunchableAppCache is null, so callers can tell an unloaded cache apart
         * from one with no apps.
         */
        @JvmStatic
        fun getLaunchablePackageNames(): HashSet<String>? =
            QuaneViaAppManager.peekLaunchableAppCache()?.map { it.first }?.toHashSet()
    }

}
