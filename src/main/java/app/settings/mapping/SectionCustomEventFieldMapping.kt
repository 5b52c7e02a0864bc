package app.settings.mapping

import hn.AnalyticsAction2
import hn.CustomMessageSheet

/**
 * Section may be null; field is required. Both properties are reassignable.
 */
data class SectionCustomEventFieldMapping(
        var section: AnalyticsAction2?,
        var field: CustomMessageSheet
)
