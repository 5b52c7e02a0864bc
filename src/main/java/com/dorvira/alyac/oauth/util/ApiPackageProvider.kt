package com.dorvira.alyac.oauth.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorvira.alyac.oauth.data.SignRepository
import com.dorvira.alyac.oauth.ui.auth.OAuthViewModel

/** Makes the account screens' view model over the given account API. */
internal class ApiPackageProvider(private val packageProvider: SignRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(OAuthViewModel::class.java)) {
            return OAuthViewModel(packageProvider) as T
        }
        throw IllegalArgumentException("Unknown view model: ${modelClass.name}")
    }
}
