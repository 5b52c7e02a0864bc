/*
 * Groups string resource ids: one main text plus two titled sub-texts.
 */
package app.guide

import androidx.annotation.StringRes

data class GuideRow(
    @StringRes val main: Int,
    @StringRes val sub1Title: Int,
    @StringRes val sub1: Int,
    @StringRes val sub2Title: Int,
    @StringRes val sub2: Int,
)
