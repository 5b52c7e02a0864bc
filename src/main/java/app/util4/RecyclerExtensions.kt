package app.util4

import androidx.recyclerview.widget.RecyclerView

/** Kotlin forms of RecyclerUtilsKt.disableItemAnimate: as an extension and with the view passed in. */
fun RecyclerView?.disableItemAnimate() = RecyclerUtilsKt.disableItemAnimate(this)

@JvmName("disableItemAnimateOf")
fun disableItemAnimate(recyclerView: RecyclerView?) = RecyclerUtilsKt.disableItemAnimate(recyclerView)

/** The Kotlin extension form of RecyclerUtilsKt.disableItemChangeAnimations. */
fun RecyclerView?.disableItemChangeAnimations() = RecyclerUtilsKt.disableItemChangeAnimations(this)
