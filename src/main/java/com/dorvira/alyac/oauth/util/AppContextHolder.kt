package com.dorvira.alyac.oauth.util

import com.dorvira.alyac.oauth.data.SignRepository
import com.dorvira.alyac.oauth.data.SignRepositoryImpl

/** What the account screens share in the process: the account API they call. */
internal object AppContextHolder {
    val packageProvider: SignRepository by lazy { SignRepositoryImpl() }
}
