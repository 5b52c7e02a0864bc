package com.dorvira.alyac.oauth.ui.auth.fragment

import androidx.fragment.app.Fragment

/** A page laid over the screen that the back key hides and removes. */
internal abstract class HideableFragment : Fragment()
