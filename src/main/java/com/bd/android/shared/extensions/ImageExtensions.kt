package com.bd.android.shared.extensions

import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions as j

fun ImageView.setImageColor(@ColorRes colorResId: Int) {
    this.setColorFilter(ContextCompat.getColor(this.context, colorResId))
}

fun ImageView.loadImageFromUrl(
    url: String,
    placeholderResId: Int,
    @ColorRes placeholderTintResId: Int = -1,
) {
    Glide
        .with(this)
        .load(url)
        .placeholder(placeholderResId)
        .error(ContextCompat.getDrawable(this.context, placeholderResId)).also {
            // This runs once, when the request is built. -1 means no tint, and any earlier filter
            // is cleared.
            if (placeholderTintResId != -1) {
                this.setImageColor(placeholderTintResId)
            } else {
                this.clearColorFilter()
            }
        }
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
        .apply(j.circleCropTransform())
        .into(this)
}

fun ImageView.clear() {
    this.setImageDrawable(null)
}
