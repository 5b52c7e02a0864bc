package com.dorvira.alyac.user_interface.pages.primary_pages.security

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal row of security product cards: two cards share the screen width less the side
 * padding and the divider between them.
 */
class SecurityProductLayoutManager(
    context: Context,
    private val screenWidth: Int,
    private val divider: Int,
    private val padding: Int,
) : LinearLayoutManager(context, HORIZONTAL, false) {

    private val itemWidth: Int
        get() = (screenWidth - padding * 2 - divider) / 2

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        lp?.width = itemWidth
        return true
    }
}
