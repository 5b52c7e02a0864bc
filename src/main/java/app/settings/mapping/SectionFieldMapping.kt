package app.settings.mapping

import hn.AnalyticsAction2
import hn.GroupEventSender

/**
 * Section is required here; field may be null. Both are reassignable.
 */
data class SectionFieldMapping(
        var section: AnalyticsAction2,
        var field: GroupEventSender?
)
