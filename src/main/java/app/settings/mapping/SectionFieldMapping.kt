package app.settings.mapping

/**
 * Section is required here; field may be null. Both are reassignable.
 */
data class SectionFieldMapping(
        var section: AnalyticsAction2,
        var field: GroupEventSender?
)
