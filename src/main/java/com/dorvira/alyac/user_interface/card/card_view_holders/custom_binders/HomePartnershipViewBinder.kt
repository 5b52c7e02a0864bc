/*
 * Binds a home card whose tap targets each open a fixed web address through the system's view
 * handling. initRootView has to run before any click can arrive, because it stores the application
 * context and lets ButterKnife connect the annotated handlers to views inside the root. Each
 * handler builds an ACTION_VIEW intent from its own URI and passes it to IntentActionStarter,
 * calling startAction with a null argument.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import butterknife.ButterKnife
import butterknife.OnClick
import com.dorvira.alyac.R
import app.welratia.HomeCardView as RootViewBinder
import intents.IntentLauncher as IntentActionStarter
import app.actions.SuggestionItem as CardItem
class HomePartnershipViewBinder : RootViewBinder {
    /**
     * Application context taken from the root view
     */
    lateinit var appContext : Context

    override fun initRootView(rootView: View?) {
        // With a null root nothing is wired, so no handler fires, and reading appContext would
        // throw because it was never set.
        rootView?.let { rv ->
            appContext = rv.context.applicationContext
            ButterKnife.bind(this, rv)
        }
    }

    /**
     * The bound item is ignored, and no handler reads it.
     */
    override fun onBind(item: CardItem?) {

    }

    @OnClick(R.id.card_home_partnership_item_1)
    fun onClickItem1() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://s.partner-a.example/391970"))

        IntentActionStarter(intent).startAction(null)
    }

    @OnClick(R.id.card_home_partnership_item_2)
    fun onClickItem2() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://s.partner-b.example/80a35e"))

        IntentActionStarter(intent).startAction(null)
    }

    @OnClick(R.id.card_home_partnership_item_3)
    fun onClickItem3() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://s.partner-c.example/s/b55e74"))

        IntentActionStarter(intent).startAction(null)
    }

    @OnClick(R.id.card_home_partnership_item_join)
    fun onClickJoin() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://s.partner-d.example/s/0c54b7"))

        IntentActionStarter(intent).startAction(null)
    }

    @OnClick(R.id.card_home_partnership_item_total_service)
    fun onClickTotal() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://serviceinfo.partner-e.example"))

        IntentActionStarter(intent).startAction(null)
    }
}
