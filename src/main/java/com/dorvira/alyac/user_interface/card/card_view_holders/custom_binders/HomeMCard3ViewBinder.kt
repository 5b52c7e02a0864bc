/*
 * Drives a home card that shows a fixed storage-cleaning header with an animated image and two
 * suggestion rows, each opening a page when tapped. initRootView must run first: it keeps the
 * application context, binds the annotated views with ButterKnife, fills the static texts and the
 * header click handler, loads the animation and registers the binder as the root's attach-state
 * listener. onBind then fills the two rows from buildItems. The attach and detach callbacks start
 * and cancel the shared animation on the security image.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.dorvira.alyac.R

import k8.HomeCard3Item

import app.actions.SuggestionItem as ActableItem

import app.welratia.HomeCardView as CardViewBinder
import ug.ClickListener
import ug.ItemClickListener

import intents.ActionType as PageActions
class HomeMCard3ViewBinder : CardViewBinder, View.OnAttachStateChangeListener {

    /**
     * Application context taken from the root view in initRootView; onBind reads every string
     * through it, so calling onBind before initRootView fails on an uninitialized property.
     */
    lateinit var mContext: Context

    /**
     * These views are filled by ButterKnife.bind in initRootView from the matching ids; if
     * initRootView gets a null root they all stay unset.
     */
    @BindView(R.id.btn_security_start) lateinit var btnSecurityStart: TextView
    @BindView(R.id.first_item_img) lateinit var firstItemImg: ImageView
    @BindView(R.id.first_item_title) lateinit var firstItemTitle: TextView
    @BindView(R.id.first_item_contents) lateinit var firstItemContents: TextView
    @BindView(R.id.first_item_area) lateinit var firstItemArea: LinearLayout
    @BindView(R.id.second_item_img) lateinit var secondItemImg: ImageView
    @BindView(R.id.second_item_title) lateinit var secondItemTitle: TextView
    @BindView(R.id.second_item_contents) lateinit var secondItemContents: TextView
    @BindView(R.id.second_item_area) lateinit var secondItemArea: LinearLayout
    @BindView(R.id.security_img) lateinit var securityImg: ImageView
    @BindView(R.id.status_guide_txt) lateinit var statusGuideTxt: TextView

    /**
     * Number of rows needed before onBind fills anything: buildItems returns two entries, so 2 >=
     * 2 and both rows are filled, while a shorter list would hide both row areas.
     */
    private val minItemCount = 2

    /**
     * Loaded once in initRootView and shared by the attach and detach callbacks, which start and
     * cancel the same instance.
     */
    private lateinit var animation: Animation

    companion object {
        /** Items: icon, title, contents and the action run on click. */
        fun buildItems(): List<HomeCard3Item<Int, Int, Int, ActableItem>> {
            // A new list is built on every call, row one first; onBind reads index 0 and 1, so
            // this order decides which row shows which entry.
            val card4Items = listOf(HomeCard3Item(R.drawable.ico_home_storage_similar_photos,
                                                  R.string.home_m_card_3_image_comparison_title,
                                                  R.string.home_m_card_3_image_comparison_contents,
                                                  PageActions.ShowImageComparisonStartPage.item),
                                    HomeCard3Item(R.drawable.ico_home_storage_app_management,
                                                  R.string.home_m_card_3_old_app_management_title,
                                                  R.string.home_m_card_3_old_app_management_contents,
                                                  PageActions.ShowAppManagementPage.item))

            return card4Items
        }
    }

    override fun initRootView(rootView: View?) {
        rootView?.let {
            mContext = it.context.applicationContext
            ButterKnife.bind(this, it)

            statusGuideTxt.text = mContext.resources.getString(R.string.home_m_card_3_static_title)
            btnSecurityStart.text = mContext.resources.getString(R.string.home_m_card_3_static_contents)
            // The header click handler gets this binder and the code 1; what that code selects is
            // decided inside ClickListener.
            btnSecurityStart.setOnClickListener(ClickListener(this, 1))
            securityImg.setImageResource(R.drawable.img_home_mcard_storage_clean)

            animation = AnimationUtils.loadAnimation(mContext, R.anim.m_card_move_down)
            // Registering here ties the animation to the root's window state rather than to
            // binding.
            it.addOnAttachStateChangeListener(this)
        }
    }

    override fun onBind(actionItem: ActableItem?) {

        // This size check guards the two fixed index reads below, which would otherwise throw on a
        // list shorter than two.
        if (buildItems().size >= minItemCount) {
            // first item dto set
            val (icoId, titleId, contentsId, firstItem) = buildItems()[0]
            firstItemImg.setImageResource(icoId)
            firstItemTitle.text = mContext.resources.getString(titleId)
            firstItemContents.text = mContext.resources.getString(contentsId)

            // first item area click linstener
            firstItemArea.setOnClickListener(ItemClickListener(firstItem, this, 0))

            // second item dto set
            val (icoId2, titleId2, contentsId2, secondItem) = buildItems()[1]
            secondItemImg.setImageResource(icoId2)
            secondItemTitle.text = mContext.resources.getString(titleId2)
            secondItemContents.text = mContext.resources.getString(contentsId2)

            // second item area click linstener
            secondItemArea.setOnClickListener(ItemClickListener(secondItem, this, 1))
        } else {
            // not showing items
            firstItemArea.visibility = View.GONE
            secondItemArea.visibility = View.GONE
        }
    }

    override fun onViewAttachedToWindow(view: View) {
        // Starts the animation loaded in initRootView each time the root enters a window.
        securityImg.startAnimation(animation)
    }

    override fun onViewDetachedFromWindow(view: View) {
        // Stops the shared animation when the root leaves its window; the next attach starts it
        // again from the beginning.
        animation.cancel()
    }
}
