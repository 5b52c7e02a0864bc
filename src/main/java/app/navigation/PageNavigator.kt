/*
 * Turns navigation request events from the event bus into activity launches, and swaps page
 * fragments inside an activity's body. initialize must run first: it stores the context that every
 * Intent is built from and registers this object on the pages bus, so that onEvent receives events
 * on the main thread. onEvent keeps five event types and dismisses dialogs unless told to retain
 * them. When no activity is current or an app update is needed, it stores the event and shows
 * splash; startMain or startMainClearAllStack later replays that stored event. The fragment
 * helpers put pages into R.id.layout_body, tagged by canonical class name, and place a page's
 * dependency pages beneath it first.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.actions.SuggestionItem
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.imagecompare6.ImageComparisonContainerPageFragment
import app.log.Logger2
import app.management.AppManagementListFragment
import app.notify.AppUpdateChecker
import app.pages.migration.PageSettings
import app.progress.BaseProgressFragment
import app.progress.StartProgressFragment
import app.storage3.StorageContainerFragment
import com.dorvira.alyac.MainApplication
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.MainActivity
import com.dorvira.alyac.user_interface.SplashActivity
import com.dorvira.alyac.user_interface.pages.ProgressActivity
import com.dorvira.alyac.user_interface.pages.StartPageActivity
import com.dorvira.alyac.user_interface.pages.SubPageActivity
import event.bus.EventBuses
import event.bus.EventTarget
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vallavik.VallaVikContainerFragment
import app.readiness.ReadinessChecker

object PageNavigator {
    /**
     * Set only by initialize; any launch made before that throws, because the lateinit property is
     * still uninitialized.
     */
    lateinit var mContext: Context
    /**
     * Last page class launched by onEvent; reset by clearLastFragment and by the special-page
     * branch.
     */
    var lastFragmentClass: Class<*>? = null
    /**
     * One shared instance, so that unregistering removes exactly the callbacks that registering
     * added.
     */
    val SubPageLifecycleCallback: FragmentManager.FragmentLifecycleCallbacks = SubPageLifecycleCallbacks()
    // Event held back while the splash screen runs, replayed by startMain / startMainClearAllStack
    private var pendingEvent: Event? = null
    /**
     * onEvent ignores events of any type not listed here.
     */
    private val handledEventTypes = listOf(
            EventType.RequestShowMainBriteTro,
            EventType.RequestShowPage,
            EventType.RequestShowStartProgressFragment,
            EventType.RequestShowProgressFragment,
            EventType.RequestShowSpecialPage
    )

    /**
     * Relaunches splash as the launcher entry in a new task; CLEAR_TASK discards every activity
     * the task already held.
     */
    fun startSplash(extras: Bundle? = null) {
        mContext.startActivity(Intent(mContext, SplashActivity::class.java).apply {
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            extras?.let { putExtras(it) }
        })
    }

    /**
     * Returns true only when a current activity exists, is not finishing and has been relaunched
     * by its class; otherwise it starts nothing and returns false.
     */
    fun bringCurrentActivityToFront(): Boolean {
        val currentActivity = MainApplication.instance.currentActivity

        if (currentActivity != null && !currentActivity.isFinishing) {
            val intent = Intent(mContext, currentActivity.javaClass)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mContext.startActivity(intent)
            return true
        }

        return false
    }

    fun clearLastFragment() {
        lastFragmentClass = null
    }

    /**
     * The dependency is declared by a FragmentClassRef annotation on the target class; without
     * that annotation the result is null.
     */
    fun getDependentPageFragment(target: Class<out Fragment>): Class<out BasePageFragment>? = when (target.isAnnotationPresent(FragmentClassRef::class.java)) {
        true -> target.getAnnotation(FragmentClassRef::class.java)?.value?.java
        else -> null
    }

    fun initialize(context: Context) {
        // The stored context must allow starting activities with NEW_TASK, since every launch
        // below sets that flag.
        mContext = context
        EventBuses.registerBusStop(EventTarget.toPagesCenter, this)
    }

    /**
     * Main thread mode keeps startActivity and fragment work on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event?) {
        event ?: return
        if (handledEventTypes.contains(event.type).not()) return
        // Unless DialogRetain is exactly true, dialogs and bottom sheets of the current activity
        // are dismissed and any dialog activity is asked to finish, so the new page does not open
        // behind them.
        if (event.params[ParamKey.DialogRetain] != true) {
            if (MainApplication.instance.currentActivity != null) {
                val dimissParam = ParamMap(PageNavigator::class.java).apply { put(ParamKey.DismissRequestActivity, MainApplication.instance.currentActivity) }
                EventBuses.postTo(EventType.DismissDialog, dimissParam, EventTarget.toDialogCenter)
                EventBuses.postTo(EventType.DismissBottomSheet, dimissParam, EventTarget.toBottomSheetCenter)
            }
            EventBuses.postTo(EventType.RequestFinishDialogActivity, ParamMap(PageNavigator::class.java), EventTarget.toDialogActivity)
        }

        MainApplication.instance.fragmentLifecycleState?.clearPausedScreen()

        // With IsIgnoreSplashActivity set, the event is handled at once, even when no activity is
        // current or an update is pending.
        val isIgnoreSplashActivity = event.params.getBoolean(ParamKey.IsIgnoreSplashActivity, false)
        if (isIgnoreSplashActivity.not() && (MainApplication.instance.currentActivity == null || AppUpdateChecker.isNeedAppUpdate())) {
            // Only one event is held, so a second deferred event overwrites the first before it is
            // replayed.
            pendingEvent = event

            startSplash()
            return
        }
        when (event.type) {
            EventType.RequestShowPage -> {
                // A RequestShowPage event without FragmentClass launches nothing and leaves
                // lastFragmentClass unchanged.
                if (event.params.containsKey(ParamKey.FragmentClass)) {
                    val fragmentClass = event.params[ParamKey.FragmentClass] as Class<BasePageFragment>
                    val intentParam: Bundle? = if (event.params.containsKey(ParamKey.IntentExtra)) event.params[ParamKey.IntentExtra] as Bundle else null
                    val intentList: ArrayList<Intent> = arrayListOf()

                    // The fragment class travels by name only. CLEAR_TOP reuses a SubPageActivity
                    // already in the stack by finishing the activities above it.
                    val subPageIntent = Intent(mContext, SubPageActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        putExtra("SUB_PAGE_FRAGMENT", fragmentClass.name)
                        putExtra("SUB_PAGE_EVENT_PARAM_EXTRA", intentParam)
                    }

                    // While ProgressActivity or StartPageActivity is resumed, any page except the
                    // four container pages opens directly on top, with no MainActivity under it.
                    if (MainApplication.instance.resumedActivity != null &&
                            (MainApplication.instance.resumedActivity?.javaClass == ProgressActivity::class.java || MainApplication.instance.resumedActivity?.javaClass == StartPageActivity::class.java) &&
                            (fragmentClass != ImageComparisonContainerPageFragment::class.java) &&
                            (fragmentClass != VallaVikContainerFragment::class.java) && fragmentClass != StorageContainerFragment::class.java &&
                            fragmentClass != AppManagementListFragment::class.java) {
                        mContext.startActivity(subPageIntent)
                    } else {
                        val mainIntent = Intent(mContext, MainActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            putExtra("SUB_PAGE_FRAGMENT", fragmentClass.name)
                        }

                        intentList.add(mainIntent)
                        intentList.add(subPageIntent)

                        // If the readiness check fails, only the sub page is launched. If it
                        // passes, a page in fragmentPageNameList always keeps mainIntent. Any
                        // other page keeps mainIntent only when SubPageActivity is absent from the
                        // stack and MainActivity is not resumed.
                        val mainActivityCondition: Boolean = when (ReadinessChecker.readyToUse()) {
                            true -> {
                                (PageSettings.fragmentPageNameList.contains(fragmentClass) || if (MainApplication.instance.isContainsInActivityStack(SubPageActivity::class.java)) false else true) &&
                                        (PageSettings.fragmentPageNameList.contains(fragmentClass) || if (MainApplication.instance.isResumeActivity(MainActivity::class.java)) false else true)
                            }
                            else -> {
                                false
                            }
                        }

                        // Worked cases: a listed page launches MainActivity alone, carrying
                        // SUB_PAGE_FRAGMENT. An unlisted page with no SubPageActivity in the stack
                        // and MainActivity not resumed launches both, with main beneath the sub
                        // page. Every other case launches the sub page alone.
                        if (mainActivityCondition) {
                            if (PageSettings.fragmentPageNameList.contains(fragmentClass)) intentList.remove(subPageIntent)
                        } else {
                            intentList.remove(mainIntent)
                        }
                        // startActivities stacks the intents in array order, so the last one ends
                        // up on top.
                        mContext.startActivities(intentList.toTypedArray())
                    }
                    lastFragmentClass = fragmentClass
                }
                return
            }
            EventType.RequestShowMainBriteTro -> {
                // Same FragmentClass and IntentExtra parameters as the page branch, but the class
                // selects a main tab instead of a sub page.
                if (event.params.containsKey(ParamKey.FragmentClass)) {
                    val fragmentClass = event.params[ParamKey.FragmentClass] as Class<BasePageFragment>
                    val intentParam: Bundle? = if (event.params.containsKey(ParamKey.IntentExtra)) event.params[ParamKey.IntentExtra] as Bundle else null
                    val intentList: ArrayList<Intent> = arrayListOf()

                    val mainIntent = Intent(mContext, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra("MAIN_MOVE_TAB", fragmentClass.name)
                        if (intentParam != null) putExtra("MAIN_MOVE_TAB_PARAM_EXTRA", intentParam)
                    }
                    intentList.add(mainIntent)

                    // When MainActivity is already resumed, the tab changes in place rather than
                    // starting a new MainActivity.
                    if (MainApplication.instance.resumedActivity is MainActivity) {
                        (MainApplication.instance.resumedActivity as MainActivity).moveMainTabWithExtra(fragmentClass, intentParam)
                    } else {
                        mContext.startActivities(intentList.toTypedArray())
                    }
                }
                return
            }
            EventType.RequestShowStartProgressFragment -> {
                if (event.params.containsKey(ParamKey.FragmentClass)) {
                    val fragmentClass = event.params[ParamKey.FragmentClass] as Class<*>

                    val intentList: ArrayList<Intent> = arrayListOf()

                    // The class is passed by name, so it need not be a BasePageFragment here.
                    val intent = Intent(mContext, StartPageActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra("START_PROGRESS_FRAGMENT", fragmentClass.name)
                    }

                    val mainLayerIntent = Intent(mContext, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                    intentList.add(mainLayerIntent)
                    intentList.add(intent)

                    // A MainActivity layer goes beneath the start page only when MainActivity is
                    // not already resumed.
                    if (MainApplication.instance.isResumeActivity(MainActivity::class.java)) {
                        intentList.remove(mainLayerIntent)
                    }

                    // Launch exceptions are swallowed, and lastFragmentClass is still updated
                    // afterwards.
                    try {
                        mContext.startActivities(intentList.toTypedArray())
                    } catch (exception: Exception) {
                        // launch failures are ignored
                    }
                    lastFragmentClass = fragmentClass
                }
                return
            }
            EventType.RequestShowProgressFragment -> {
                if (event.params.containsKey(ParamKey.FragmentClass)) {
                    val fragmentClass = event.params[ParamKey.FragmentClass] as Class<*>
                    // Unlike the start-progress branch, this always stacks a MainActivity beneath
                    // ProgressActivity, whatever is resumed.
                    val mainLayer = Intent(mContext, MainActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                    val intent = Intent(mContext, ProgressActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("PROGRESS_FRAGMENT", fragmentClass.name)
                    }
                    mContext.startActivities(arrayOf(mainLayer, intent))
                    lastFragmentClass = fragmentClass
                }
                return
            }
            EventType.RequestShowSpecialPage -> {
                // The SuggestionItem starts its own action. A value of any other type launches
                // nothing, yet lastFragmentClass is still cleared.
                if (event.params.containsKey(ParamKey.ItemAction)) {
                    val item: Any? = event.params[ParamKey.ItemAction]
                    if (item is SuggestionItem) {
                        item.startAction(Event(EventType.RequestShowSpecialPage))
                    }
                    lastFragmentClass = null
                }
                return
            }
            else -> {}
        }
    }

    fun registerSubPageFragmentLifeCycleCallback(fragmentManager: FragmentManager) {
        // The recursive flag true makes the callbacks fire for child fragments as well.
        fragmentManager.registerFragmentLifecycleCallbacks(SubPageLifecycleCallback, true)
    }

    fun replaceFragment(fragmentManager: FragmentManager, fragment: BasePageFragment, activity: Activity) {
        // If a fragment with the same tag exists, the whole back stack is popped and the old
        // instance removed synchronously, so the new page does not sit beside a duplicate.
        val oldFragment = fragmentManager.findFragmentByTag(fragment.javaClass.canonicalName)
        if (oldFragment != null) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            fragmentManager.beginTransaction().run {
                remove(oldFragment)
                commitNowAllowingStateLoss()
            }
        }
        // Dialogs tied to the given activity are dismissed before the page body changes.
        val paramMap = ParamMap(PageNavigator::class.java).apply { put(ParamKey.DismissRequestActivity, activity) }
        EventBuses.postTo(EventType.DismissDialog, paramMap, EventTarget.toDialogCenter)
        EventBuses.postTo(EventType.DismissBottomSheet, paramMap, EventTarget.toBottomSheetCenter)
        replaceWithAllDependentFragment(fragmentManager, fragment)
    }

    fun startMain() {
        // A stored event takes priority; it is replayed through onEvent and then cleared instead
        // of opening MainActivity.
        if (pendingEvent != null) {
            onEvent(pendingEvent)
            pendingEvent = null
            return
        }
        // MainActivity is started only when it is not already in the activity stack.
        if (MainApplication.instance.isContainsInActivityStack(MainActivity::class.java).not()) {
            mContext.startActivity(Intent(mContext, MainActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
        }
    }

    fun startMainClearAllStack(extra: String?) {
        // Same replay rule as startMain; without a stored event, MainActivity starts in a cleared
        // task with the given extra.
        if (pendingEvent != null) {
            onEvent(pendingEvent)
            pendingEvent = null
            return
        }
        MainActivity.startActivity(mContext, extra, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    fun unRegisterSubPageFragmentLifeCycleCallback(fragmentManager: FragmentManager) {
        fragmentManager.unregisterFragmentLifecycleCallbacks(SubPageLifecycleCallback)
    }

    fun replaceWithAllDependentFragment(fragmentManager: FragmentManager, fragment: BasePageFragment) {
        // The dependency chain is built recursively before this page. Example: C depends on B, B
        // on A, none present. A is committed first, then B and C go onto the back stack, so Back
        // from C shows B.
        val dependentPageFragment = getDependentPageFragment(fragment.javaClass)
        dependentPageFragment?.let {
            try {
                // A dependency that is already in the manager, or is listed in
                // fragmentPageNameList, is not created again.
                if (fragmentManager.findFragmentByTag(it.canonicalName) == null) {
                    if (PageSettings.fragmentPageNameList.contains(it).not()) {
                        // Dependencies are created through their no-argument constructor, which
                        // the reflection here requires.
                        replaceWithAllDependentFragment(fragmentManager, it.newInstance())
                    }
                }
            } catch (e: InstantiationException) {
                // On a reflection failure the error is logged, and the page is still placed
                // without its dependency.
                Logger2.exception(e)
            } catch (e: IllegalAccessException) {
                Logger2.exception(e)
            }
        }

        fragmentManager.beginTransaction().run {
            replace(R.id.layout_body, fragment, fragment.javaClass.canonicalName)
            // The first fragment is committed synchronously with no back-stack entry, so Back
            // never returns to an empty body. Later fragments join the back stack and commit
            // asynchronously.
            if (fragmentManager.fragments.isEmpty()) {
                commitNowAllowingStateLoss()
            } else {
                addToBackStack(null)
                commitAllowingStateLoss()
            }
        }
    }

    fun replaceFragment(fragmentManager: FragmentManager, fragment: BaseProgressFragment) {
        // Progress fragments replace the body with no back-stack entry and no dependency handling.
        fragmentManager.beginTransaction().run {
            replace(R.id.layout_body, fragment, fragment.javaClass.canonicalName)
            commit()
        }
    }

    fun replaceFragment(fragmentManager: FragmentManager, fragment: StartProgressFragment) {
        // Same as the progress overload, for start progress fragments.
        fragmentManager.beginTransaction().run {
            replace(R.id.layout_body, fragment, fragment.javaClass.canonicalName)
            commit()
        }
    }
}
