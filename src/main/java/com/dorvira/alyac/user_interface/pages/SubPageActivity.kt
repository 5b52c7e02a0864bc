/*
 * Hosts one page fragment picked at runtime by class name from the launching intent, and relays
 * activity-level callbacks to the rest of the app. Both onCreate and onNewIntent call
 * loadSubPageFragment, which loads the class named in SUB_PAGE_FRAGMENT, gives it the
 * SUB_PAGE_EVENT_PARAM_EXTRA bundle as arguments, hands it to PageNavigator and then asks for an
 * action bar refresh. Activity and permission results are packed into a ParamMap and posted on
 * EventBuses. A fragment lifecycle callback is registered in onCreate and unregistered in
 * onDestroy, so those two steps must stay paired.
 */
package com.dorvira.alyac.user_interface.pages

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import app.actions.HasUiState
import app.actions.UiState
import app.databinding.SubpageBinding
import app.event.ParamKey
import app.event.ParamMap
import app.event.EventType
import app.fishing.init.FishingInitializer
import app.log.Logger2 as L
import app.navigation.BackPressCallback
import app.navigation.BasePageFragment
import app.navigation.PageNavigator
import app.navigation.SubPageLifecycleCallbacks
import app.notify.ActionMenuController
import app.resource.ResourceUtils
import app.util4.VersionChecks
import app.debug.QrCodeTestFragment
import com.dorvira.alyac.R
import dagger.hilt.android.AndroidEntryPoint
import event.bus.EventBuses
import event.bus.EventTarget
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.EnumSet

@AndroidEntryPoint
class SubPageActivity : Hilt_SubPageActivity() {

    companion object {
        /**
         * Intent extra with the fully qualified class name of the fragment to show; if it is
         * absent or empty, no fragment is loaded.
         */
        const val SUB_PAGE_FRAGMENT = "SUB_PAGE_FRAGMENT"
        /**
         * Intent extra whose Bundle becomes the loaded fragment's arguments.
         */
        const val SUB_PAGE_EVENT_PARAM_EXTRA = "SUB_PAGE_EVENT_PARAM_EXTRA"
    }

    internal lateinit var mAdvertiseVisibleFragments: List<Class<out BasePageFragment>>

    val actionDispatcher = ActionMenuController()
    /**
     * Registered in onCreate; the Up button disables it so the dispatcher skips it and goes on to
     * other handlers.
     */
    val backPressedCallback = BackPressCallback(this)

    /**
     * Nullable so onDestroy can drop it after unregistering; the !! uses assume onCreate has run
     * first and onDestroy runs once.
     */
    private var fragmentLifecycleCallback: SubPageLifecycleCallbacks? = SubPageLifecycleCallbacks(this)

    /**
     * The activity is passed as lifecycle owner, so the dispatcher removes this callback when the
     * activity is destroyed.
     */
    fun addOnBackPressedAction() {
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    fun changeTitleText(title: String, fragment: BasePageFragment?) {
        if (fragment is HasUiState) {
            fragment.uiState.contains(UiState.Colored)
        }
    }

    fun loadSubPageFragment() {
        val extras = intent.extras
        extras?.getString(SUB_PAGE_FRAGMENT)?.takeIf { it.isNotEmpty() }?.let { className ->
            val fragmentClass: Class<*>? = try {
                Class.forName(className)
            } catch (e: Throwable) {
                L.exception(e)
                null
            }
            fragmentClass?.let {
                val fragment = try {
                    // Needs a public no-argument constructor; on failure it logs and returns,
                    // leaving the current fragment in place.
                    it.newInstance()
                } catch (e: Exception) {
                    L.exception(e)
                    return
                }
                // A class that loads but is not a BasePageFragment is ignored.
                if (fragment is BasePageFragment) {
                    // The extra must be a Bundle or absent; when it is absent the fragment gets
                    // null arguments.
                    fragment.arguments = extras.get(SUB_PAGE_EVENT_PARAM_EXTRA) as Bundle?
                    PageNavigator.replaceFragment(supportFragmentManager, fragment, this)
                    refreshActionBar(fragment)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val params = ParamMap(SubPageActivity::class.java)
        params.put(ParamKey.ActivityRequestCode, requestCode)
        params.put(ParamKey.ActivityResultCode, resultCode)
        params.put(ParamKey.ActivityResultData, data)
        // Goes to every bus; fragments that need the raw callback are also called directly below.
        EventBuses.postToAll(EventType.OnActivityResult, params)
        // Forward the result to fragments that handle it directly
        data?.let {
            // Only QrCodeTestFragment instances get the direct call, and only when data is
            // non-null.
            supportFragmentManager.fragments.forEach {
                if (it is QrCodeTestFragment) {
                    it.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The new page animates in while the old one stays still; onPause plays the matching exit.
        overridePendingTransition(R.anim.enter, R.anim.no_anim);
        val binding = SubpageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.decorView.setBackgroundColor(Color.WHITE)

        addOnBackPressedAction()

        if (VersionChecks.isOverLollipop()) {
            // The translucent flag is cleared and bar backgrounds are drawn so the status bar
            // color below takes effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            if (VersionChecks.isOverMashmallow()) {
                window.setStatusBarColor(ResourceUtils.getColor(this, android.R.color.white))
                // A white bar with dark icons on versions that pass the newer check.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            }
        }

        // On recreation the fragment manager restores the earlier fragment, so the intent is read
        // only on a fresh start.
        savedInstanceState ?: loadSubPageFragment()
        // false registers for fragments of this manager only, not for nested child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallback!!, false)
        PageNavigator.registerSubPageFragmentLifeCycleCallback(supportFragmentManager)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        menu.findItem(R.id.action_overflow).setIcon(null)
        supportFragmentManager.findFragmentById(R.id.layout_body)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        PageNavigator.unRegisterSubPageFragmentLifeCycleCallback(supportFragmentManager)
        PageNavigator.clearLastFragment()
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallback!!)
        fragmentLifecycleCallback = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first so loadSubPageFragment reads the new extras and not the original
        // ones.
        setIntent(intent)
        loadSubPageFragment()
    }

    /**
     * Set when ActionMenuController handles a menu item; onPause then skips the exit animation
     * once and clears it.
     */
    private var menuItemHandled: Boolean = false
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (!actionDispatcher.checkMenuItem(this, item)) {
            val id = item.itemId
            if (id == android.R.id.home) {
                backPressedCallback.isEnabled = false
                // The callback was disabled on the line above, so this back press reaches the
                // remaining handlers.
                onBackPressedDispatcher.onBackPressed()
            }
        } else {
            menuItemHandled = true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        if(!menuItemHandled) {
            overridePendingTransition(R.anim.no_anim, R.anim.pop_exit);
        }
        menuItemHandled = false
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val params = ParamMap(SubPageActivity::class.java)
        params.put(ParamKey.RequestPermissionsResultRequestCode, requestCode)
        params.put(ParamKey.RequestPermissionsResultPermissions, permissions)
        params.put(ParamKey.RequestPermissionsResultGrantResults, grantResults)
        // Unlike activity results, this goes only to the toItemActions target.
        EventBuses.postTo(EventType.onRequestPermissionsResult, params, EventTarget.toItemActions)
    }

    fun refreshActionBarDirectly(fragment: BasePageFragment) {
        (fragment as? HasUiState)?.uiState
    }

    /**
     * JvmOverloads gives Java callers a one-argument form that uses the default dispatcher.
     */
    @JvmOverloads
    fun refreshActionBar(
        fragment: BasePageFragment,
        dispatcher: CoroutineDispatcher = FishingInitializer.issueDispatcher
    ) {
        lifecycleScope.launch {
            // uiState is read on the given dispatcher and applied back in lifecycleScope; if the
            // activity is destroyed first, the launch is cancelled. A fragment that lacks
            // HasUiState yields null.
            val uiState = withContext(dispatcher) {
                (fragment as? HasUiState)?.uiState
            }
            refreshActionBar(fragment, uiState)
        }
    }

    private fun refreshActionBar(fragment: BasePageFragment, uiState: EnumSet<UiState>?) {
    }

    fun changeTitleText(@StringRes titleId : Int, fragment: BasePageFragment?) {
        if (fragment is HasUiState) {
            fragment.uiState.contains(UiState.Colored)
        }
    }

    fun showToolbarBottomLine(isShow: Boolean) {
    }

}
