/*
 * Calls deleteAll on the cache repository of the shared ComponentHolder component.
 */
package app.debug

import app.di3.ComponentHolder

class VallaVikCacheClearer {
    suspend operator fun invoke() {
        ComponentHolder.component.vallaVikCacheRepository.deleteAll()
    }
}
