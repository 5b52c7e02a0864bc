package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

/** The same result handling as the exchange body's. */
typealias MyAlyacExchangeCallback = card.BodyExchangeCallback
