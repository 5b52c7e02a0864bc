package com.dorvira.alyac.oauth.ui.auth.fragment

import androidx.fragment.app.Fragment

/** A page that handles the back key itself while it is visible. */
internal abstract class BackPressableFragment : Fragment() {
    /** True when the back press was used up here. */
    abstract fun onBackPress(): Boolean
}
