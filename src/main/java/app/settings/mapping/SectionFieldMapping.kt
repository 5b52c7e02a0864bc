/*
 * A mutable pair linking a required section listener to an optional sender field.
 */
package app.settings.mapping

import hn.RadioNestCheckedChangeListener
import hn.GroupEventSender

data class SectionFieldMapping(
        var section: RadioNestCheckedChangeListener,
        var field: GroupEventSender?
)
