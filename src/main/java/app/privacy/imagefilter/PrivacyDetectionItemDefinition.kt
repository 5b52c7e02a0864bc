/*
 * Pairs a DetectionType with its title, reason string and icon resource IDs, typed by their
 * annotations.
 */
package app.privacy.imagefilter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.detection.DetectionType

data class PrivacyDetectionItemDefinition(
    val type: DetectionType,
    @StringRes val titleResId: Int,
    @StringRes val reasonResId: Int,
    @DrawableRes val iconResId: Int,
)
