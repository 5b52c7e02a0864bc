package com.dorvira.alyac.oauth.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dorvira.alyac.oauth.ui.auth.fragment.BackPressableFragment
import com.dorvira.alyac.oauth.ui.auth.fragment.HideableFragment

/** Puts the account pages into the screen's content area. */
internal object FragmentTransactions {
    /**
     * Adds the page over the current one (isAdd) or replaces it. A back-pressable or hideable
     * page is tagged with that kind's name, any other with its own class name, so the activity
     * finds them by tag.
     */
    fun FragmentManager.beginFragmentTransaction(fragment: Fragment, isAdd: Boolean) {
        val tag = when (fragment) {
            is BackPressableFragment -> BackPressableFragment::class.java.canonicalName
            is HideableFragment -> HideableFragment::class.java.canonicalName
            else -> fragment.javaClass.canonicalName
        }
        val transaction = beginTransaction()
        if (isAdd) {
            transaction.add(android.R.id.content, fragment, tag).addToBackStack(tag)
        } else {
            transaction.replace(android.R.id.content, fragment, tag)
        }
        transaction.commit()
    }
}
