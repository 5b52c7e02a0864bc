/*
 * Shared base for NDA options that fixes the provider type to NDA.
 */
package com.naver.gfpsdk.provider

import ad.adapter.AdNetwork
import ad.adapter.AdProvider
import ads.mediation2.Theme

abstract class NdaProviderOptionsBase : AdProvider {
    override fun getProviderType(): AdNetwork = AdNetwork.NDA

    abstract val theme: Theme
}
