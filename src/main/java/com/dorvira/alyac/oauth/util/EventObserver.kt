package com.dorvira.alyac.oauth.util

import androidx.lifecycle.Observer

/** Passes each [Event]'s value to [onEventUnhandledContent] once. */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
