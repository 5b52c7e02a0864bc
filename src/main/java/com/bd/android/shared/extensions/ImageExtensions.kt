package com.bd.android.shared.extensions

import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

fun ImageView.setImageColor(@ColorRes colorResId: Int) {
    this.setColorFilter(ContextCompat.getColor(this.context, colorResId))
}

fun ImageView.loadImageFromUrl(
    url: String,
    placeholderResId: Int,
    @ColorRes placeholderTintResId: Int = -1,
) {
    val placeholder = ContextCompat.getDrawable(this.context, placeholderResId)?.mutate()
    // This runs once, when the request is built. -1 means no tint, and any earlier filter
    // on the view is cleared so only the placeholder is tinted.
    if (placeholderTintResId != -1 && placeholder != null) {
        DrawableCompat.setTint(placeholder, ContextCompat.getColor(this.context, placeholderTintResId))
    }
    this.clearColorFilter()
    Glide
        .with(this)
        .load(url)
        .placeholder(placeholder)
        .error(placeholder)
        .into(this)
}

fun ImageView.loadCircularImageFromUrl(
    url: String,
    placeholderResId: Int,
) {
    Glide
        .with(this)
        .load(url)
        .placeholder(placeholderResId)
        .apply(RequestOptions.circleCropTransform())
        .into(this)
}

fun ImageView.clear() {
    this.setImageDrawable(null)
}
