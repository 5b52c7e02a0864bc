/*
 * Keeps one process-wide Hilt entry point that injects dependencies into three action classes.
 * init must run before getComponent.
 */
package app.actions

import android.content.Context
import app.action.AppDetailsSettingsAction
import app.action.BrowserHistoryCleanAction
import app.action.MemoryCleaner
import dagger.hilt.EntryPoints

class AppInjector {

    interface ItemActionComponent {
        fun inject(itemAction: AppDetailsSettingsAction)
        fun inject(itemAction: BrowserHistoryCleanAction)
        fun inject(itemAction: MemoryCleaner)
    }

    companion object {
        private lateinit var component: ItemActionComponent

        /**
         * Calling this before init throws, because component is a lateinit property.
         */
        fun getComponent(): ItemActionComponent {
            return component
        }

        fun init(context: Context) {
            component = EntryPoints.get(context, ItemActionComponent::class.java)
        }
    }
}
