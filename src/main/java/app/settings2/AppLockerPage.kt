/*
 * App-lock settings page whose card list depends on whether app locking is switched on. Unlike the
 * fixed alarm pages, its adapter rebuilds the list from AppLockerPreferences on every getItems
 * call, and getItemViewType reads through that same call. Because of this, the
 * notifyDataSetChanged in onResume picks up a toggle changed while the page was away. onResume
 * then calls AppLockManager.bindForeground after the refresh.
 */
package app.settings2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.actions.SuggestionItem
import applocker2.AppLockManager
import app.card.CardViewRegistry
import app.card.EventBusStop
import app.dispatch7.ObjectSupplier
import intents.ActionType
import intents.SettingCategory
import app.navigation.BaseCardViewPageFragment
import app.prefs.AppLockerPreferences
import app.settings.ActionRegistry
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout

class AppLockerPage : BaseCardViewPageFragment() {

    override fun getTitleStringId(): Int {
        return R.string.setting_app_locker
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_page_setting_layout
    }

    override fun getParameter(event: Event?, pageInfo: Annotation?): Bundle? {
        return null
    }

    override fun getCustomLabel(event: Event?, pageInfo: Annotation?) : String? {
        return "";
    }

    private val adapter = AppLockerAdapter()

    override fun getCardAdapter(): EventBusStop {
        return adapter;
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView = super.onCreateView(inflater, container, savedInstanceState) ?: return null
        headerBarLayout = contentView.findViewById<CustomHeaderBarLayout>(R.id.layout_custom_header_bar).apply {
            setTitle(getString(R.string.setting_app_locker));
            setOnClickClose { popBackStackFragment() }
        }
        return contentView;
    }

    override fun onResume() {
        super.onResume()
        adapter.notifyDataSetChanged();
        AppLockManager.INSTANCE.bindForeground();
    }

    class AppLockerAdapter : EventBusStop() {
        override fun getItemViewType(position: Int): Int {
            // Calls getItems again instead of keeping a copy, so the position indexes the list as
            // it stands at the moment of the call.
            val item = getItems()[position]
            return CardViewRegistry.INSTANCE.getPreferenceViewType(item.itemType).value(item.itemType)
        }

        override fun getItems(): MutableList<SuggestionItem> {
            // A fresh list is built on each call. The header and the enable item are always added,
            // so the list never holds fewer than two items.
            val items = mutableListOf<SuggestionItem>();

            items.add(
                SettingCategory.SettingCategorySubAppLockerUse.item
            )

            items.add(ActionRegistry.AppLockerEnable.item)

            // With locking off, only the two items above are shown. With it on, five more follow:
            // unlock-until-screen-off, the lock-type header and page, and the change-password and
            // hint pages, seven in total.
            if (AppLockerPreferences.appLockerEnable) {
                items.add(ActionRegistry.AppLockerUnlockUntilScreenOff.item)

                items.add(SettingCategory.SettingCategorySubAppLockerType.item)
                items.add(ActionType.ShowAppLockerTypePage.item)

                items.add( ActionType.ShowAppLockerChangePwPage.item )
                items.add( ActionType.ShowAppLockerPwHintPage.item )
            }

            return items;
        }
    }
}
