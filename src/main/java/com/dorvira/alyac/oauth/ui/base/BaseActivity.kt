package com.dorvira.alyac.oauth.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * Base of the account screens: shows the layout named by [onLayoutId] and keeps the screen's
 * [viewModel]. [B] is the binding type of that layout.
 */
internal abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {
    abstract val viewModel: ViewModel

    abstract fun onLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(onLayoutId())
    }
}
