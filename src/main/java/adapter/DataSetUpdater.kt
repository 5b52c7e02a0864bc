package adapter

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

/** The list adapter as the item callbacks take it: a FlexibleAdapter of any flexible items. */
typealias DataSetUpdater = FlexibleAdapter<IFlexible<*>>
