package app.home2

suspend fun HomeViewModel.loadCardItems() {
    // Suspends until getCardItems returns, then replaces the whole card list at once.
    _homeCardItems.value = getCardItems()
}
