/*
 * Sets up the home commerce card. initRootView keeps the root view and the application context,
 * binds the views and gives the recycler a grid layout. While the network is available, onBind
 * shows the total button and replays a fall-down layout animation on the recycler. That view work
 * is posted to rootView, so it runs on the thread that owns the view even though a new thread
 * starts it. With no network, onBind changes nothing.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import eu.davidea.flexibleadapter.FlexibleAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import app.welratia.HomeCardView as CardViewBinder
import app.notification.action.FirebaseEventAction
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import app.event.EventType as EventId
import app.actions.SuggestionItem as ActableItem
import app.util4.NetworkUtils

open class HomeCommerceCard1ViewBinder : CardViewBinder {
    lateinit var mContext : Context
    lateinit var rootView : View
    var spanCount = 4

    var adapter:FlexibleAdapter<*>? = null

    @BindView(R.id.commerce_card_area)
    lateinit var commerceCardArea: LinearLayout

    @BindView(R.id.commerce_recyclerview)
    lateinit var commerceRecyclerView: RecyclerView

    @BindView(R.id.status_title)
    lateinit var statusTitle: TextView

    @BindView(R.id.total_btn)
    lateinit var totalBtn: LinearLayout

    @BindView(R.id.total_btn_text)
    lateinit var totalBtnText: TextView

    override fun initRootView(rootView: View?) {
        rootView?.apply {
            this@HomeCommerceCard1ViewBinder.rootView = this
            // The application context is stored, not the activity's, and it is used later for the
            // grid and for loading the animation.
            mContext = this.context.applicationContext
            ButterKnife.bind(this@HomeCommerceCard1ViewBinder, this@HomeCommerceCard1ViewBinder.rootView)

            //grid
            var gridManager = GridLayoutManager(mContext,2)
            // The recycler lays out two items per row.
            commerceRecyclerView.layoutManager = gridManager

        }

    }

    override fun onBind(item: ActableItem?) {

        //check network
        if(NetworkUtils.isNetworkAvailable(mContext)) {

        // The new thread only posts a block to rootView and then ends; the view changes happen
        // when the UI thread runs that block.
        Thread(Runnable {
            rootView.post {
                totalBtn.visibility = View.VISIBLE

                commerceRecyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(mContext, R.anim.layout_animation_fall_down_2)
                // scheduleLayoutAnimation makes the animation run on the recycler's next layout
                // pass instead of immediately.
                commerceRecyclerView.scheduleLayoutAnimation()
            }
        }).start()


        }
    }

    private fun sendFirebaseEvent(eventName: String, bundle: Bundle) {
        // Wraps the event name and bundle in a FirebaseEventAction and starts it with an
        // OnBtnClicked event.
        FirebaseEventAction(eventName, bundle).startAction(Event(EventId.OnBtnClicked))
    }

}
