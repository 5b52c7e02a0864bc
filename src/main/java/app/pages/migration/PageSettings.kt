/*
 * Keeps page and shortcut preferences as strings joined with the separator, and turns them back
 * into fragment classes and suggestion items. Built-in lists of primary pages and ongoing
 * shortcuts give the stored defaults, and each delegated property reads and writes one stored
 * value through the PrefBase delegators. fragmentNameMigration rewrites the stored page strings
 * once per migration flag, going through the list-typed setters, which re-join classes with
 * joinFragmentClassNames. The list getters split the stored strings again on every read, so they
 * always reflect the current stored value, and onGoingShortcutList also copies the stored shortcut
 * string into AppSettings when read.
 */
package app.pages.migration

import app.actions.SuggestionItem
import app.core2.AdType
import app.core2.UserModeManager
import app.dorrivan.BenefitFragment
import app.home2.HomeFragment
import app.navigation.BasePageFragment
import app.prefs.AppSettings
import app.prefs.base.PrefBase
import registry.ClassNameRegistry
import intents.ActionType
import ui.page.FragmentInventory

object PageSettings : PrefBase() {
    override val name: String get() {
        return "a"
    }

    /**
     * Every join and split in this object uses this value, so a stored name that contained it
     * would come back as two entries.
     */
    val separator: String
        get() = ";"

    /**
     * Evaluated the first time it is read, which happens while allFragmentList is built during
     * object initialization; it is declared above that list so the delegate already exists at that
     * point.
     */
    private val isMessengerBlocked: Boolean by lazy { AppSettings.isMessengerBlocked() }

    /**
     * Keeps the order given by fromCategory and leaves out the storage info primary page when the
     * messenger is blocked.
     */
    private val allFragmentList: MutableList<Class<out BasePageFragment>> =
        FragmentInventory.fromCategory(FragmentInventory.PageCategory.PrimaryPage)
            .filter { if (it == FragmentInventory.ShowStorageInfoPrimaryPage && isMessengerBlocked) false else true }
            .map { it.clazz as Class<out BasePageFragment> }.toMutableList()

    /**
     * Returns the same mutable list instance typed as read-only, not a copy.
     */
    val ALL_FRAGMENT_LIST: List<Class<out BasePageFragment>>
        get() = allFragmentList

    /**
     * The four default pages in display order; their joined form is the default of
     * fragmentPageNamesNew and the baseline that fragmentNameMigration compares against.
     */
    private val defaultFragmentList: ArrayList<Class<out BasePageFragment>> =
        arrayListOf(
            FragmentInventory.HomePageFragment.clazz as Class<out BasePageFragment>,
            FragmentInventory.SecurityPageFragment.clazz as Class<out BasePageFragment>,
            FragmentInventory.BenefitPageFragment.clazz as Class<out BasePageFragment>,
            FragmentInventory.TotalMenuFragment.clazz as Class<out BasePageFragment>
        )

    val DEFAULT_FRAGMENT_LIST: List<Class<out BasePageFragment>>
        get() = defaultFragmentList

    /**
     * Six shortcuts, used as the default of onGoingShortcuts and onGoingShortcutsNew.
     */
    private val defaultOngoingShortcuts =
        arrayListOf<SuggestionItem>(
            ActionType.ShowAntiVirusScanProgressPage.item,
            ActionType.ShowFileCleaningProgressPage.item,
            ActionType.ShowStorageInfoPage.item,
            ActionType.CaptureScreenshot.item,
            ActionType.ShowQuaneViaPage.item,
            ActionType.ToggleFlashLight.item
        )

    val DEFAULT_ONGOING_SHORTCUTS: List<SuggestionItem>
        get() = defaultOngoingShortcuts

    /**
     * Ten shortcuts whose first six match the default list in the same order; it is the fill-in
     * source in onGoingShortcutList and the value onGoingShortcutListMigration resets to.
     */
    private val allOngoingShortcuts =
        arrayListOf<SuggestionItem>(
            ActionType.ShowAntiVirusScanProgressPage.item,
            ActionType.ShowFileCleaningProgressPage.item,
            ActionType.ShowStorageInfoPage.item,
            ActionType.CaptureScreenshot.item,
            ActionType.ShowQuaneViaPage.item,
            ActionType.ToggleFlashLight.item,
            ActionType.ShowImageComparisonContainerPage.item,
            ActionType.ShowWifiPage.item,
            ActionType.ShowAppManagementListPage.item,
            ActionType.ShowQShingPage.item
        )

    val ALL_ONGOING_SHORTCUTS: List<SuggestionItem>
        get() = allOngoingShortcuts

    /**
     * Kotlin runs init blocks and property initializers in textual order, so allFragmentList is
     * already built here while the delegators below do not exist yet.
     */
    init {
        allFragmentList.forEach {
            // Registers every primary-page class together with its inventory value.
            ClassNameRegistry.INSTANCE.registerClassName(it, FragmentInventory.fromClass(it))
        }
    }

    /**
     * Stores the user's page order; the default is the joined default page list, and
     * fragmentPageNameList reads and writes this value.
     */
    private val fragmentPageNamesNewDelegator = stringDelegator(joinFragmentClassNames(defaultFragmentList))
    var fragmentPageNamesNew: String by fragmentPageNamesNewDelegator

    private val allFragmentPageNamesDelegator =
        stringDelegator(joinFragmentClassNames(allFragmentList))
    /**
     * Same as above for the full page list, read and written by allFragmentPageNameList.
     */
    var allFragmentPageNames: String by allFragmentPageNamesDelegator

    private val testAnimationOnOffDelegator = booleanDelegator(defaultValue = true)
    var testAnimationOnOff: Boolean by testAnimationOnOffDelegator

    private val testDeviceFontOnOffDelegator = booleanDelegator(defaultValue = false)
    var testDeviceFontOnOff: Boolean by testDeviceFontOnOffDelegator

    private val testLogAbleDelegator = booleanDelegator(defaultValue = true)
    var testLogAble: Boolean by testLogAbleDelegator

    /******************[ Migration ]******************/
    private val fragmentNameMigrationFinishedDelegator = booleanDelegator(defaultValue = false)
    /**
     * Each migration flag starts false and is set true once its step in fragmentNameMigration has
     * run, so that step is skipped on every later call.
     */
    var fragmentNameMigrationFinished: Boolean by fragmentNameMigrationFinishedDelegator
    private val homeFragmentMigrationFinishedDelegator = booleanDelegator(defaultValue = false)
    var homeFragmentMigrationFinished: Boolean by homeFragmentMigrationFinishedDelegator
    private val messengerFragmentMigrationFinishedDelegator = booleanDelegator(defaultValue = false)
    var messengerFragmentMigrationFinished: Boolean by messengerFragmentMigrationFinishedDelegator
    private val messengerOngoingMigrationFinished by booleanDelegator(defaultValue = false)


    /**
     * The shortcut getters and setters below read and write only the New keys; these older keys
     * keep their own defaults.
     */
    private val onGoingShortcutsDelegator = stringDelegator(joinShortcutNames(defaultOngoingShortcuts))
    var onGoingShortcuts: String  by onGoingShortcutsDelegator
    private val allOnGoingShortcutsDelegator = stringDelegator(joinShortcutNames(allOngoingShortcuts))
    var allOnGoingShortcuts: String  by allOnGoingShortcutsDelegator
    private val onGoingShortcutsNewDelegator = stringDelegator(joinShortcutNames(defaultOngoingShortcuts))
    var onGoingShortcutsNew: String  by onGoingShortcutsNewDelegator
    private val allOnGoingShortcutsNewDelegator = stringDelegator(joinShortcutNames(allOngoingShortcuts))
    var allOnGoingShortcutsNew: String by allOnGoingShortcutsNewDelegator

    private val showOreoShortcutsNotificationGuideDelegator = booleanDelegator(defaultValue = false)
    var showOreoShortcutsNotificationGuide: Boolean by showOreoShortcutsNotificationGuideDelegator
    private val showPieSpamPermissionChangeNotificationDelegator = booleanDelegator(defaultValue = true)
    var showPieSpamPermissionChangeNotification: Boolean by showPieSpamPermissionChangeNotificationDelegator
    private val showSpamSelvezaEndNotificationDelegator = booleanDelegator(defaultValue = true)
    var showSpamSelvezaEndNotification: Boolean by showSpamSelvezaEndNotificationDelegator
    private val showMainCoachmarkDelegator = booleanDelegator(defaultValue = true)
    var showMainCoachmark: Boolean by showMainCoachmarkDelegator
    private val lastHomePageBottomGuideShowTimeDelegator = longDelegator(defaultValue = 0)
    var lastHomePageBottomGuideShowTime: Long by lastHomePageBottomGuideShowTimeDelegator
    private val showFirstScanNotificationDelegator = booleanDelegator(defaultValue = true)
    var showFirstScanNotification: Boolean by showFirstScanNotificationDelegator
    private val showFinancialFraudDelegator = longDelegator(defaultValue = 0)
    var showFinancialFraud: Long by showFinancialFraudDelegator
    private val isRewardFirstEnterDelegator = booleanDelegator(defaultValue = true)
    var isRewardFirstEnter: Boolean by isRewardFirstEnterDelegator
    private val bottomSheetDoNotShowAgainDelegator = stringDelegator("")
    var bottomSheetDoNotShowAgain: String by bottomSheetDoNotShowAgainDelegator
    private val dwAdBottomSheetDoNotShowTodayDelegator = stringDelegator("")
    var dwAdBottomSheetDoNotShowToday: String by dwAdBottomSheetDoNotShowTodayDelegator
    private val greenPharmacyIsEnableDelegator = booleanDelegator(defaultValue = true)
    var greenPharmacyIsEnable: Boolean  by greenPharmacyIsEnableDelegator
    private val doNotShowAgainStorageInfoDelegator = booleanDelegator(false)
    var doNotShowAgainStorageInfo: Boolean by doNotShowAgainStorageInfoDelegator
    private val lastBatteryOptimizationIgnoreCheckTimeDelegator = longDelegator(defaultValue = 0)
    var lastBatteryOptimizationIgnoreCheckTime: Long by lastBatteryOptimizationIgnoreCheckTimeDelegator
    private val isShownDetailForStopSnackBarDelegator = booleanDelegator(defaultValue = false)
    var isShownDetailForStopSnackBar: Boolean by isShownDetailForStopSnackBarDelegator
    private val dalteNiaOnboardingSeenDelegator = booleanDelegator(defaultValue = false)
    var dalteNiaOnboardingSeen: Boolean by dalteNiaOnboardingSeenDelegator

    private val lastShowPostNotificationPermissionDelegator = longDelegator(defaultValue = 0)
    var lastShowPostNotificationPermission: Long by lastShowPostNotificationPermissionDelegator

    private val lastShowExactAlarmPermissionDelegator = longDelegator(defaultValue = 0)
    var lastShowExactAlarmPermission: Long by lastShowExactAlarmPermissionDelegator

    private val isPrivacyOptionRequiredDelegator = booleanDelegator(defaultValue = false)
    var isPrivacyOptionRequired: Boolean by isPrivacyOptionRequiredDelegator

    private val widgetRecommendShowCountDelegator = longDelegator(defaultValue = 0)
    var widgetRecommendShowCount: Long by widgetRecommendShowCountDelegator

    /**
     * Maps old primary page names through fromOldPrimaryPageName and drops names it returns null
     * for, so "A;junk" gives one class when only A is recognised.
     */
    private fun parseFragmentClasses(classNames: String): MutableList<Class<out BasePageFragment>> {
        return classNames.split(separator).mapNotNull { FragmentInventory.fromOldPrimaryPageName(it) }
            .map { it as Class<out BasePageFragment> }.toMutableList()
    }

    /**
     * Resolves each name with fromName and casts it, then inserts HomeFragment at index 0 if it is
     * missing; for example "X;Y" becomes [HomeFragment, X, Y], while a list that already holds
     * HomeFragment keeps its order.
     */
    private fun parseFragmentClassesWithDefault(classNames: String): MutableList<Class<out BasePageFragment>> {
        return classNames.split(separator).map { FragmentInventory.fromName(it) as Class<out BasePageFragment> }
            .toMutableList().run {
                if (contains(HomeFragment::class.java).not()) add(0, HomeFragment::class.java)
                this
            }
    }

    /**
     * Same resolution as parseFragmentClassesWithDefault, but without inserting HomeFragment.
     */
    private fun parseFragmentClassList(classNames: String): MutableList<Class<out BasePageFragment>> {
        return classNames.split(separator).map { FragmentInventory.fromName(it) as Class<out BasePageFragment> }
            .toMutableList()
    }

    /**
     * Joins the inventory value of each class with the separator; two classes whose inventory
     * values print as P and Q give "P;Q".
     */
    private fun joinFragmentClassNames(classList: MutableList<Class<out BasePageFragment>>) =
        classList.map { FragmentInventory.fromClass(it) }.joinToString(separator)

    /**
     * Uses the enum name of each item's type, so items of types X and Y give "X;Y".
     */
    private fun joinShortcutNames(shortcuts: List<SuggestionItem>) =
        shortcuts.map { (it.itemType as Enum<*>).name }.joinToString(separator)

    /**
     * Keeps, in their original order, only the names that equal the name of some FragmentInventory
     * entry; for "A;Bogus;C" with entries A and C the result is "A;C", and an empty input stays
     * empty.
     */
    private fun filterKnownPageNames(pageNames: String): String {
        val result = ArrayList<String>()
        val allNames = pageNames.split(separator)
        allNames.forEach { oldName ->
            FragmentInventory.entries.forEach {
                if (it.name == oldName) {
                    result.add(oldName)
                    // This only leaves the lambda for the current entry and the scan goes on;
                    // because enum names are unique, a name is still added at most once per
                    // occurrence.
                    return@forEach
                }
            }
        }
        return result.joinToString(separator)
    }

    /**
     * Runs three one-time rewrites of the stored page strings, each guarded by its own flag, plus
     * a cleanup that runs on every call; each rewrite goes through the list setters, which store
     * the re-joined string.
     */
    fun fragmentNameMigration() {
        if (fragmentNameMigrationFinished.not()) {
            // A stored value equal to the default is left alone; only user-changed orders are
            // re-parsed.
            if (joinFragmentClassNames(defaultFragmentList) != fragmentPageNamesNew) {
                val fragmentList = parseFragmentClasses(fragmentPageNamesNew)
                // An empty parse result would wipe the stored pages, so the old string is kept in
                // that case.
                if (fragmentList.isNotEmpty()) {
                    fragmentPageNameList = fragmentList
                }
            }
            if (joinFragmentClassNames(allFragmentList) != allFragmentPageNames) {
                // This local name hides the field inside the block; the comparison above still
                // uses the field.
                val allFragmentList = parseFragmentClasses(allFragmentPageNames)
                if (allFragmentList.isNotEmpty()) {
                    allFragmentPageNameList = allFragmentList
                }
            }
            fragmentNameMigrationFinished = true
        }

        // Runs on every call, before the home and messenger steps, so the later parses only see
        // names that match an inventory entry's name.
        val newFragmentPageNames = filterKnownPageNames(fragmentPageNamesNew)
        // Writes only when something was removed, which avoids a needless preference write.
        if (newFragmentPageNames != fragmentPageNamesNew) {
            fragmentPageNamesNew = newFragmentPageNames
        }

        val newAllFragmentPageNames = filterKnownPageNames(allFragmentPageNames)
        if (newAllFragmentPageNames != allFragmentPageNames) {
            allFragmentPageNames = newAllFragmentPageNames
        }

        // Re-parses both strings so that HomeFragment is present, inserted first when it was
        // missing.
        if (homeFragmentMigrationFinished.not()) {
            if (joinFragmentClassNames(defaultFragmentList) != fragmentPageNamesNew) {
                val fragmentList = parseFragmentClassesWithDefault(fragmentPageNamesNew)
                if (fragmentList.isNotEmpty()) {
                    fragmentPageNameList = fragmentList
                }
            }
            if (joinFragmentClassNames(allFragmentList) != allFragmentPageNames) {
                val allFragmentList = parseFragmentClassesWithDefault(allFragmentPageNames)
                if (allFragmentList.isNotEmpty()) {
                    allFragmentPageNameList = allFragmentList
                }
            }
            homeFragmentMigrationFinished = true
        }


        // The re-parse is skipped while the messenger is blocked, yet the flag is still set below,
        // so the step is not retried once the block is lifted.
        if (messengerFragmentMigrationFinished.not()) {
            if (isMessengerBlocked.not()) {
                if (joinFragmentClassNames(defaultFragmentList) != fragmentPageNamesNew) {
                    val fragmentList = parseFragmentClassList(fragmentPageNamesNew)
                    if (fragmentList.isNotEmpty()) {
                        fragmentPageNameList = fragmentList
                    }
                }
                if (joinFragmentClassNames(allFragmentList) != allFragmentPageNames) {
                    val newAllFragmentList = parseFragmentClassList(allFragmentPageNames)
                    if (newAllFragmentList.isNotEmpty()) {
                        allFragmentPageNameList = newAllFragmentList
                    }
                }
            }
            messengerFragmentMigrationFinished = true
        }
    }

    val defaultOnGoingShortcutList: String
        get() {
            return joinShortcutNames(defaultOngoingShortcuts)
        }

    /**
     * Resolves each stored key to its item and throws a RuntimeException naming the first key that
     * cannot be resolved, so every key must be known.
     */
    val allOnGoingShortcutList: MutableList<SuggestionItem>
        get() {
            val result = arrayListOf<SuggestionItem>()
            allOnGoingShortcutsNew.split(separator).forEach { key ->
                result.add(
                    SuggestionItem.ItemUtils.fromName(key)?.item
                        ?: throw RuntimeException("빠른실행에서 ${key} 을 찾을 수 없습니다")
                )
            }
            return result
        }

    /**
     * Resets the stored full shortcut list to the built-in ten whenever it differs, which also
     * discards any reordering saved through setAllOnGoingShortcuts.
     */
    fun onGoingShortcutListMigration() {
        if (allOnGoingShortcutsNew != joinShortcutNames(allOngoingShortcuts)) {
            allOnGoingShortcutsNew = joinShortcutNames(allOngoingShortcuts)
        }
    }

    /**
     * Stores the given items as joined enum names; the getter above rebuilds them from these
     * names.
     */
    fun setAllOnGoingShortcuts(itemActions: List<SuggestionItem>) {
        allOnGoingShortcutsNew = joinShortcutNames(itemActions)
    }

    fun setOnGoingShortcuts(itemActions: List<SuggestionItem>) {
        onGoingShortcutsNew = joinShortcutNames(itemActions)
    }

    /**
     * The getter re-parses allFragmentPageNames on every read and leaves out the benefit page
     * while its feature is off; the setter stores the joined inventory values.
     */
    var allFragmentPageNameList: MutableList<Class<out BasePageFragment>>
        /**
         * Lets Java callers see the checked exception the getter rethrows.
         */
        @Throws(ClassNotFoundException::class)
        get() {
            return allFragmentPageNames.split(separator).mapNotNull { fragmentName ->
                var fragmentClassName: String? = FragmentInventory.fromName(fragmentName).canonicalName
                // The benefit page is left out while the benefit menu feature is disabled
                if (fragmentClassName == BenefitFragment::class.java.canonicalName
                    && UserModeManager.INSTANCE.isEnableFeature(AdType.MenuBenefit).not()
                ) {
                    fragmentClassName = null
                }
                // A null here drops the entry through mapNotNull.
                if (fragmentClassName != null) fragmentClassName
                else null
            }.map { className ->
                val result = try {
                    Class.forName(className) as Class<out BasePageFragment>
                } catch (e: ClassNotFoundException) {
                    // Rethrows with the class name in the message, so the failing entry can be
                    // identified.
                    throw ClassNotFoundException("$className fragment를 찾을 수 없습니다.")
                }
                result
            }.toMutableList()
        }

        /**
         * Java callers see the setter under this name.
         */
        @JvmName("setAllFragmentPageNamesList")
        set(classList) {
            allFragmentPageNames = joinFragmentClassNames(classList)
        }

    /**
     * Works like allFragmentPageNameList, but on the user's chosen pages in fragmentPageNamesNew.
     */
    var fragmentPageNameList: MutableList<Class<out BasePageFragment>>
        get() {
            return fragmentPageNamesNew.split(separator).mapNotNull { fragmentName ->
                var fragmentClassName: String? = FragmentInventory.fromName(fragmentName).canonicalName
                // The benefit page is left out while the benefit menu feature is disabled
                if (fragmentClassName == BenefitFragment::class.java.canonicalName
                    && UserModeManager.INSTANCE.isEnableFeature(AdType.MenuBenefit).not()
                ) {
                    fragmentClassName = null
                }
                if (fragmentClassName != null) fragmentClassName
                else null
            }.map { className: String ->
                val result = try {
                    Class.forName(className) as Class<out BasePageFragment>
                } catch (e: ClassNotFoundException) {
                    throw ClassNotFoundException("$className fragment를 찾을 수 없습니다.")
                }
                result
            }.toMutableList()
        }

        set(classList) {
            // Storing the joined string means the next read re-parses it and filters the benefit
            // page again.
            fragmentPageNamesNew = joinFragmentClassNames(classList)
        }

    /**
     * Builds the visible shortcut list from onGoingShortcutsNew, dropping unknown keys and topping
     * up short lists from the built-in full list.
     */
    val onGoingShortcutList: MutableList<SuggestionItem>
        get() {
            // Each read also copies the raw stored string to AppSettings, including keys that the
            // filter below removes.
            AppSettings.statisticsQuickMenuList = onGoingShortcutsNew
            val shortcutKeyList = onGoingShortcutsNew
                .split(separator).filter { SuggestionItem.ItemUtils.fromName(it) != null }
                .run {
                    // With fewer than five shortcuts, append the first one not chosen yet
                    if (size < 5) {
                        try {
                            // With stored keys A, B and C and a built-in list that begins A, B, C,
                            // D, this appends D and gives four keys; only one key is ever added.
                            joinShortcutNames(allOngoingShortcuts).split(separator)
                                .first { !contains(it) }
                                .let { this + it }
                        } catch (e: Exception) {
                            // first throws NoSuchElementException when every built-in name is
                            // already present; the list is then used unchanged.
                            this
                        }
                    } else this
                }

            val result = mutableListOf<SuggestionItem>()
            // Stored keys were already filtered through fromName, so the throw can only be reached
            // through the appended key.
            shortcutKeyList.forEach { key ->
                result.add(
                    SuggestionItem.ItemUtils.fromName(key)?.item
                        ?: throw RuntimeException("빠른실행에서 ${key} 을 찾을 수 없습니다")
                )
            }

            return result
        }
}
