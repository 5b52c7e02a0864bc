package com.bd.android.shared.extensions

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

private const val TAG = "ViewExtensions"

/**
 * With a null receiver, both branches do nothing.
 */
fun View?.visibleIf(condition: Boolean) = if (condition) this.visible() else this.gone()

/**
 * Hides the given view and removes it from the layout (GONE). This action will only be executed if the given view is visible.
 */
fun View?.gone() {
    this?.let {
        // Only a VISIBLE view becomes GONE; an INVISIBLE view stays INVISIBLE.
        if (it.visibility != View.VISIBLE) return@let
        it.visibility = View.GONE
    }
}

/**
 * Hides the given view, without removing it from the layout (INVISIBLE). This action will only be executed if the given view is not already invisible.
 */
fun View?.invisible() {
    this?.let {
        if (it.visibility == View.INVISIBLE) return@let
        it.visibility = View.INVISIBLE
    }
}

/**
 * Shows the given view at the layout. This action will only be executed if the given view is not already visible.
 */
fun View?.visible() {
    this?.let {
        if (it.visibility == View.VISIBLE) return@let
        it.visibility = View.VISIBLE
    }
}

fun List<View>.setOnClickListener(clickListener: View.OnClickListener) = forEach { it.setOnClickListener(clickListener) }

fun ImageView.setIconColor(@ColorRes colorResId: Int) {
    // -1 means "no colour" and leaves the current filter unchanged.
    if (colorResId != -1) setColorFilter(ContextCompat.getColor(context, colorResId))
}

fun TextView.setTextColorByResId(@ColorRes colorResId: Int) {
    if (colorResId != -1) setTextColor(ContextCompat.getColor(context, colorResId))
}

/**
 * attachToRoot is false, so the parent only supplies layout params; the caller attaches the view.
 */
fun ViewGroup.getViewForViewHolder(layoutId: Int): View = LayoutInflater.from(this.context).inflate(layoutId, this, false)

fun Fragment.setClickListenerOnViews(clickListener: View.OnClickListener, views: List<View>) =
    views.forEach { it.setOnClickListener(clickListener) }

fun Fragment.getQuantityString(@PluralsRes resId: Int, quantity: Int): String = resources.getQuantityString(resId, quantity)

fun Fragment.getQuantityStringWithValue(@PluralsRes resId: Int, quantity: Int): String {
    // Quantity is passed twice: once to pick the plural form and once as the format argument. In
    // English, 3 selects the "other" form and fills its placeholder with 3.
    return resources.getQuantityString(resId, quantity, quantity)
}

fun Context.getQuantityStringWithValue(@PluralsRes resId: Int, quantity: Int): String {
    return resources.getQuantityString(resId, quantity, quantity)
}

/**
 * Compares against the first child only, so the view must already have a child.
 */
fun NestedScrollView.isAtTop() = scrollY == getChildAt(0).top

fun TextView.setDrawablesColor(colorResId: Int) {
    // The array has four slots (left, top, right, bottom), and unset slots are null. SRC_IN keeps
    // each drawable's shape and replaces its colour.
    compoundDrawables
        .filter { it != null }
        .forEach {
            it.setColorFilter(ContextCompat.getColor(this.context, colorResId), PorterDuff.Mode.SRC_IN)
        }
}

fun TextView.setTextSafe(@StringRes stringResId: Int) {
    if (stringResId != -1) {
        setText(stringResId)
    }
}

fun ImageView.setSafeImageResource(@DrawableRes imageResId: Int) {
    if (imageResId != -1) {
        setImageResource(imageResId)
    }
}

fun @receiver:ColorInt Int.applyToTextViews(views: List<TextView>) = views.forEach { it.setTextColor(this) }
