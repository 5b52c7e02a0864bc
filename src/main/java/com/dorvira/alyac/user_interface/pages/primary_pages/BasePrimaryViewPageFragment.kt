/*
 * Base for primary pages: onCreateView adds the primary page body to the view from BaseFragment,
 * and onInflateFinished then binds views, inflates the subclass's bottom layout and sets up the
 * menu button, beta label and middle title. Subclasses supply the page item, the bottom layout and
 * an optional page view binder. onResume binds that binder once per view, as tracked by isBound,
 * and refreshes it on every resume; onPause and onDestroyView stop its pulse. Menu popups list
 * titles resolved for the MenuProvider's items. The companion flag dontRefresh stops the binder
 * refresh on visibility changes for every page at once.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.appcompat.widget.ListPopupWindow
import androidx.appcompat.widget.r2_2
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.PopupUtils
import app.actions.SuggestionItem as ActableItem
import li.BaseFragment
import ni.DismissListener
import ni.LevelCategoryUtils
import ni.MenuItemClickListener
import ni.PageCallbacks
import qf.MenuProvider
import ua.MenuItemHandler
import app.notify.DashboardScore.LevelGrade as UiStatus
import ua.UiStatusUtils
import ug.ClickListener
import wn.MenuItemResolver
import zi.BetaMarker

abstract class BasePrimaryViewPageFragment : BaseFragment(), PageCallbacks, r2_2 {

    abstract fun getPageItem(): ActableItem
    abstract fun tabIconResId(): Int
    abstract fun onBottomViewInflated(bottomView: ViewGroup)
    abstract fun updateBottomLayout(bottomLayout: ViewGroup?)
    abstract fun getBottomLayoutResId(): Int

    open fun getMiddleTextResId(): Int? {
        return null
    }

    open fun getDefaultPageItem(): ActableItem? {
        return null
    }

    /**
     * When this returns null, the resume, pause, visibility and animation hooks skip all binder
     * work.
     */
    abstract fun getPageViewBinder(): BasePrimaryPageViewBinder?

    var isBound = false

    private var unbinder: Unbinder? = null

    val menuItemHandler: MenuItemHandler = MenuItemHandler()

    /**
     * While this is non-null, showListPopup does not create or show another popup.
     */
    var listPopup : ListPopupWindow? = null

    fun closeListPopup() {
        listPopup?.dismiss()
    }

    @JvmField
    @BindView(R.id.bottom_layout)
    var mBottomLayout: RelativeLayout? = null
    @JvmField
    @BindView(R.id.image_view_menu_btn)
    var mImageViewMenuButton: ImageView? = null
    @JvmField
    @BindView(R.id.text_view_status)
    var mTextViewStatus: TextView? = null

    @BindView(R.id.text_view_action_beta)
    lateinit var betaView: TextView

    @BindView(R.id.image_view_middle_arrow)
    lateinit var middleArrow: ImageView
    @BindView(R.id.text_view_middle_title)
    lateinit var middleText: TextView

    var contentContainer: ViewGroup? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_page_primary
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // A null view from BaseFragment leaves contentContainer null; the body is still inflated
        // and passed on, but it is not attached.
        contentContainer = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup?

        val inflatedView = inflater.inflate(R.layout.primary_page_content_body, contentContainer, false)

        contentContainer?.addView(inflatedView)

        onInflateFinished(inflatedView, R.layout.primary_page_content_body, contentContainer)

        return contentContainer

    }

    open fun onInflateFinished(view: View, layoutResId: Int, container: ViewGroup?) {

        // Any earlier binding is released before the fields are bound to the new view.
        unbinder?.unbind()
        unbinder = ButterKnife.bind(this, view)

        //bottom view
        val bottomLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        // Inflating with a null parent drops the root's own layout params, so the MATCH_PARENT by
        // WRAP_CONTENT params above take effect when it is added.
        val bottomView = LayoutInflater.from(view.context)
                .inflate(getBottomLayoutResId(), null) as ViewGroup

        mBottomLayout?.addView(bottomView, bottomLayoutParams)

        onBottomViewInflated(bottomView)

        // INVISIBLE keeps the button's space in the layout when there is no menu to open.
        if (!(this is MenuProvider) || this.menuItems.isEmpty()) {
            mImageViewMenuButton?.visibility = View.INVISIBLE
        }

        isBound = false

        if (this is BetaMarker) {
            betaView.visibility = View.VISIBLE
        }

        val middleTextResId = getMiddleTextResId()
        if (middleTextResId  != null) {
            middleText.visibility = View.VISIBLE
            middleArrow.visibility = View.VISIBLE
            middleText.setText(middleTextResId)
            middleText.setOnClickListener(ClickListener(this, 4))
        }

    }

    @OnClick(R.id.image_view_menu_btn)
    fun onMenuButtonClicked(view: View?) {
        if (this is MenuProvider) {
            showListPopup(view)
        }
    }

    @CallSuper
    open fun showListPopup(view: View?) {
        // Falls back to the fragment's context when the view is null; with neither, no popup is
        // shown.
        val context: Context? = view?.context ?: this.context
        if (context != null) {
            // Callers must make sure this fragment is a MenuProvider, because otherwise the cast
            // throws.
            val menuProvider = this as MenuProvider

            val menuItems = menuProvider.menuItems

            val menuTitles = ArrayList<String>(menuItems.size)

            for(menuItem in menuItems) {
                // Titles are added in menuItems order, and the same list goes to
                // MenuItemClickListener, so a popup position maps to the item at that index.
                val item = MenuItemResolver().get(context, menuItem.itemType)
                menuTitles.add(item.getTitleText(context).toString())
            }

            val padding = resources.getDimensionPixelSize(R.dimen.list_popop_item_right_padding)
            val offset = resources.getDimensionPixelSize(R.dimen.list_popop_item_right_offset)

            val adapter = ArrayAdapter(context,
                    R.layout.menu_popup_item,
                    menuTitles.toTypedArray())
            // If a popup already exists, the adapter just built is dropped and nothing new is
            // shown.
            if (listPopup == null) {
                listPopup = PopupUtils.getMenuPopup(view, adapter, padding, offset)
                listPopup?.setOnItemClickListener(MenuItemClickListener(menuItems, this))
                listPopup?.show()
                listPopup?.setOnDismissListener(DismissListener(this))
            }
        }
    }

    @CallSuper
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return menuItemHandler.checkMenuItem(activity, item)
    }

    override fun onResume() {
        super.onResume()
        // Skips binder work when the fragment is not attached to an activity.
        if (isAdded) {
            val pageViewBinder = getPageViewBinder()
            if (pageViewBinder != null) {
                if (!isBound) {
                    pageViewBinder.onBind(getPageItem())
                    isBound = true
                }
                // The binder is refreshed and the bottom layout updated on every resume, not only
                // on the first bind.
                pageViewBinder.refreshUi(viewLifecycleOwner)
                updateBottomLayout(mBottomLayout)
            }
        }
        if (isAdded && getPageViewBinder() != null) {
            getPageViewBinder()!!.onStartPulse()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isAdded && getPageViewBinder() != null) {
            getPageViewBinder()!!.onStopPulse()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The pulse is stopped here as well as in onPause.
        if (isAdded && getPageViewBinder() != null) {
            getPageViewBinder()!!.onStopPulse()
        }
        isBound = false
        unbinder?.unbind()
        unbinder = null
    }

    override fun onUserVisibilityChanged(isVisible: Boolean) {
        if (!isBound) {
            return
        }

        // dontRefresh is shared by all pages, so setting it skips the binder refresh everywhere,
        // while the bottom layout is still updated.
        if (!dontRefresh && getPageViewBinder() != null) {
            val pageViewBinder = getPageViewBinder()
            pageViewBinder?.refreshUi(viewLifecycleOwner)
        }

        if (mBottomLayout != null) {
            updateBottomLayout(mBottomLayout)
        }
    }

    abstract override fun getParameter(event: Event, annotation: Annotation): Bundle

    abstract override fun getCustomLabel(event: Event, annotation: Annotation): String

    /**
     * Declared final so that every page plays the binder's animation, passing null.
     */
    final override fun playEnterAnimation() {
        getPageViewBinder()?.onAnimation(null)
    }

    override fun isMarked(): Boolean {
        // True for any status other than Good for the category this fragment's class maps to.
        val categoryText = LevelCategoryUtils.getLevelCategoryByFragment(javaClass)
        return UiStatusUtils.getUiStatus(categoryText) != UiStatus.Good
    }

    @CallSuper
    override fun onEvent(event: Event) {
        super.onEvent(event)
    }

    companion object {
        var dontRefresh = false
            @JvmStatic set
    }
}
